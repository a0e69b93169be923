/*
 * Swing controller for payroll records: it copies form fields into one shared Penggajian object
 * and passes it, with a single JDBC connection, to PenggajianDAO to insert, update or delete. It
 * also fills the form's table from the DAO, proposes the next record code, sums the three pay
 * fields, and fills a Jasper salary-slip report. Each constructor opens the connection through
 * Koneksi and binds one form. Methods that touch view need the FormPenggajian constructor, and
 * viewLaporan needs the FormSlipGaji one; otherwise the unbound form field is null.
 */
package org.velrefen.controller;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.velrefen.dao.PenggajianDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Penggajian;
import org.velrefen.view.FormPenggajian;
import org.velrefen.view.FormSlipGaji;

public class PenggajianController {

    /**
     * Set only by the FormPenggajian constructor and null after the other one.
     */
    FormPenggajian view;
    /**
     * Set only by the FormSlipGaji constructor and read only by viewLaporan.
     */
    FormSlipGaji formSlipGaji;
    /**
     * One object reused by insert and update. Each call overwrites every field before handing it
     * to the DAO, so nothing carries over between calls.
     */
    Penggajian penggajian;
    PenggajianDAO dao;
    Koneksi k;
    /**
     * Connection shared by every method. If Koneksi fails, the error is only logged and c stays
     * null.
     */
    Connection c;

    /**
     * Binds the payroll entry form and opens the shared connection.
     */
    public PenggajianController(FormPenggajian view) {
        this.view = view;
        penggajian = new Penggajian();
        dao = new PenggajianDAO();
        k = new Koneksi();
        try {
            this.c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Binds the salary-slip form and opens the shared connection.
     */
    public PenggajianController(FormSlipGaji formSlipGaji) {
        this.formSlipGaji = formSlipGaji;
        penggajian = new Penggajian();
        dao = new PenggajianDAO();
        k = new Koneksi();
        try {
            this.c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Puts the slip form's ID, combo index and year into the parameters idpeg, bulan and tahun. It
     * then fills the report over c and shows it; false keeps the JVM running when the viewer
     * closes.
     */
    public void viewLaporan() {
        try {
            JasperPrint jaspertPrint = null;
            HashMap param = new HashMap();
            String idpeg = formSlipGaji.getTxtID().getText();
            // The index passes unchanged: the first item gives 0 and no selection gives -1.
            int bulan = formSlipGaji.getCboBulan().getSelectedIndex();
            // The year field must hold digits. Integer.parseInt throws NumberFormatException
            // otherwise, which is shown to the user below.
            int tahun = Integer.parseInt(formSlipGaji.getTxtTahun().getText());
            param.put("bulan", bulan);
            param.put("idpeg", idpeg);
            param.put("tahun", tahun);

            // The relative path resolves against the working directory. A JRException is only
            // logged, with no message to the user.
            jaspertPrint = JasperFillManager.fillReport("report/SlipGaji.jasper", param, c);
            JasperViewer.viewReport(jaspertPrint, false);
        } catch (JRException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(formSlipGaji, ex.getMessage());
        }
    }

    /**
     * Refills the table with one row per record, in the column order kode, bulan, tahun, employee
     * name, position name, jumlah. On an SQLException the table is left empty.
     */
    public void tampilTabel() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) view.getTabelPenggajian().getModel();
            // Clearing first keeps repeated calls from stacking duplicate rows.
            tableModel.setRowCount(0);

            List<Penggajian> listPenggajian = dao.getAllPenggajian(this.c);
            for (Penggajian p : listPenggajian) {
                Object[] data = {p.getKode(),
                    p.getBulan(),
                    p.getTahun(),p.getNamapegawai(),p.getNamajabatan(),p.getJumlah()};
                tableModel.addRow(data);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PenggajianController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Proposes the code after the highest stored one and writes it into the Kode field.
     */
    public void idIncrement() {
        try {
            Statement stat = c.createStatement();
            // Every digit after the G is read, and the highest number comes last.
            String sql = "select substring(kode,2) as last from penggajian order by cast(last as unsigned)";
            ResultSet rs = stat.executeQuery(sql);
            //ketika bernilai null
            if (!rs.first()) {
                view.getTxtKode().setText("G001");
            } else {
                // Because of the order by, the last row holds the highest number.
                rs.last();
                // Example: a last row ending in 004 gives no = 5, the loop pads it to 005, and the
                // field shows G005; 009 gives G010.
                int no = rs.getInt(1) + 1;
                String cno = String.valueOf(no);
                int pjg_cno = cno.length();
                // Padding only widens to three digits. A larger number is kept whole: 999 gives no
                // = 1000, the loop runs zero times, and the field shows G1000.
                for (int i = 0; i < 3 - pjg_cno; i++) {
                    cno = "0" + cno;
                }
                view.getTxtKode().setText("G" + cno);
            }
            stat.close();
        } catch ( Exception ex) {

            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * Sums the three pay fields into the Jumlah field, for example 3000000 + 500000 + 250000 gives
     * 3750000. An empty or non-digit field throws NumberFormatException, which is not caught here.
     * A sum above Integer.MAX_VALUE wraps to a negative number.
     */
    public void hitungJumlah() {
        int gaji = 0;
        int intensif = 0;
        int bonus = 0;
        int jumlah = 0;
        gaji = Integer.parseInt(view.getTxtGajiPokok().getText());
        intensif = Integer.parseInt(view.getTxtTunjIntensif().getText());
        bonus = Integer.parseInt(view.getTxtBonus().getText());

        jumlah = gaji + intensif + bonus;
        view.getTxtJumlah().setText(jumlah + "");
    }

    /**
     * Saves a new record from the form. Jumlah is read from its text field, not recomputed, so it
     * matches the pay fields only if hitungJumlah ran first. A NumberFormatException from the
     * number fields is thrown before the try and reaches the caller.
     */
    public void insert() {
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
        //gw taro dlm var date: the first day of the month and year chosen on the form
        Date date = new GregorianCalendar(view.getYcoTahun().getYear(), view.getMcoBulan().getMonth(), 1).getTime();
        //ini buat convert Date ke format bulan "MM" dan tahun "yyyy"
        String mymonth = sdf1.format(date);
        String myyear = sdf2.format(date);

        penggajian.setKode(view.getTxtKode().getText());
        
        // The month is stored as two digits and the year as four.
        penggajian.setBulan(mymonth);
        penggajian.setTahun(myyear);
        penggajian.setIdpegawai(view.getTxtIDPeg().getText());
        penggajian.setNamapegawai(view.getTxtNamaPeg().getText());
        penggajian.setIdjabatan(view.getTxtIDJabatan().getText());
        penggajian.setNamajabatan(view.getTxtNamaJabatan().getText());
        penggajian.setGaji(Integer.parseInt(view.getTxtGajiPokok().getText()));
        penggajian.setIntensif(Integer.parseInt(view.getTxtTunjIntensif().getText()));
        penggajian.setBonus(Integer.parseInt(view.getTxtBonus().getText()));
        penggajian.setJumlah(Integer.parseInt(view.getTxtJumlah().getText()));
        try {
            dao.insert(c, penggajian);
            JOptionPane.showMessageDialog(view, "Data berhasil Ditambah");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * Sends the form's current values to dao.update. It builds the same fields as insert, with the
     * month and year worked out directly rather than through a Date.
     */
    public void update() {
        penggajian.setKode(view.getTxtKode().getText());
        // The chosen month as MM and year as yyyy, the form insert stores.
        penggajian.setBulan(String.format("%02d", view.getMcoBulan().getMonth() + 1));
        penggajian.setTahun(String.valueOf(view.getYcoTahun().getYear()));
        penggajian.setIdpegawai(view.getTxtIDPeg().getText());
        penggajian.setNamapegawai(view.getTxtNamaPeg().getText());
        penggajian.setIdjabatan(view.getTxtIDJabatan().getText());
        penggajian.setNamajabatan(view.getTxtNamaJabatan().getText());
        penggajian.setGaji(Integer.parseInt(view.getTxtGajiPokok().getText()));
        penggajian.setIntensif(Integer.parseInt(view.getTxtTunjIntensif().getText()));
        penggajian.setBonus(Integer.parseInt(view.getTxtBonus().getText()));
        penggajian.setJumlah(Integer.parseInt(view.getTxtJumlah().getText()));
        try {
            dao.update(c, penggajian);
            JOptionPane.showMessageDialog(view, "Data berhasil Diubah");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * The confirm dialog has a null parent, so it is centred on the screen rather than on the
     * form.
     */
    public void delete() {
        int i = JOptionPane.showConfirmDialog(null, "Apakah Anda yakin?", "Perhatian!", JOptionPane.YES_NO_OPTION);
        // Choosing No or closing the dialog deletes nothing.
        if (i == JOptionPane.YES_OPTION) {
            try {
                String idDelete = view.getTxtKode().getText();
                // The record is chosen by the text in the Kode field.
                dao.delete(c, idDelete);
                JOptionPane.showMessageDialog(view, "Data berhasil dihapus");
            } catch (SQLException ex) {
                JOptionPane.showMessageDialog(view, ex.getMessage());
            }
        }
    }

    /**
     * Empties the text fields only; the month and year choosers and the table keep their state.
     */
    public void bersih() {
        view.getTxtKode().setText("");
        view.getTxtIDPeg().setText("");
        view.getTxtNamaPeg().setText("");
        view.getTxtIDJabatan().setText("");
        view.getTxtNamaJabatan().setText("");
        view.getTxtGajiPokok().setText("");
        view.getTxtTunjIntensif().setText("");
        view.getTxtBonus().setText("");
        view.getTxtJumlah().setText("");

    }
}
