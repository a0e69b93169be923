/*
 * Ties the order screens (entry form, lookup dialog and two report forms) to the database through
 * a connection opened once per instance, as the class comment describes. On the form, isiLayanan
 * fills the service combo, idIncrement proposes the next order number, and hitung then hitungSisa
 * compute the total and the remainder in the text fields. insert and update gather the form into a
 * Penerimaan for PenerimaanDAO. tampilTabel lists every order, pilihTabel copies the chosen order
 * number into the form, and tampilPenerimaan loads one order in full. The report methods fill
 * Jasper reports, one of them filtered by month and year.
 */
package org.velrefen.controller;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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

import org.velrefen.dao.LayananDAO;
import org.velrefen.dao.PenerimaanDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Layanan;
import org.velrefen.model.Penerimaan;
import org.velrefen.view.DialogPenerimaan;
import org.velrefen.view.FormLaporanPenerimaan;
import org.velrefen.view.FormLaporanPenerimaanPerTanggal;
import org.velrefen.view.FormPenerimaan;

/**
 * Each constructor sets one screen field and opens one connection kept in c. insert, update,
 * isiLayanan, idIncrement, viewDialogPenerimaan, tampilPenerimaan and viewLaporanPerTgl reuse it,
 * while tampilTabel, delete and viewLaporan open their own.
 */
public class PenerimaanController {

    FormPenerimaan view;
    DialogPenerimaan dialogPenerimaan;
    FormLaporanPenerimaan formLaporanPenerimaan;
    FormLaporanPenerimaanPerTanggal formLaporanPenerimaanPerTanggal;
    /**
     * Only the FormPenerimaan constructor creates it; insert and update replace it with a fresh
     * object built from the form.
     */
    Penerimaan penerimaan;
    Koneksi k;
    PenerimaanDAO dao;
    /**
     * Opened in the constructor and reused by most methods. If getKoneksi fails, the error is only
     * logged and c stays null.
     */
    Connection c;

    /**
     * The only constructor that sets view, so the form methods such as hitung, insert and
     * idIncrement need an instance built here.
     */
    public PenerimaanController(FormPenerimaan view) {
        this.view = view;

        penerimaan = new Penerimaan();
        dao = new PenerimaanDAO();
        k = new Koneksi();
        try {
            c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public PenerimaanController(DialogPenerimaan dialogPenerimaan) {
        this.dialogPenerimaan = dialogPenerimaan;
        dao = new PenerimaanDAO();
        k = new Koneksi();
        try {
            c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public PenerimaanController(FormLaporanPenerimaan formLaporanPenerimaan) {
        this.formLaporanPenerimaan = formLaporanPenerimaan;
        dao = new PenerimaanDAO();
        k = new Koneksi();
        try {
            c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public PenerimaanController(FormLaporanPenerimaanPerTanggal formLaporanPenerimaanPerTanggal) {
        this.formLaporanPenerimaanPerTanggal = formLaporanPenerimaanPerTanggal;
        dao = new PenerimaanDAO();
        k = new Koneksi();
        try {
            c = k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Opens a separate connection instead of c and fills report/LaporanPenerimaan.jasper, relative
     * to the working directory, with no parameters.
     */
    public void viewLaporan() {
        try {
            Koneksi k = new Koneksi();
            Connection c = k.getKoneksi();

            JasperPrint jaspertPrint = null;
            jaspertPrint = JasperFillManager.fillReport("report/LaporanPenerimaan.jasper", null, c);

            JasperViewer.viewReport(jaspertPrint, false);

        } catch (JRException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void viewLaporanPerTgl() {
        try {
            JasperPrint jaspertPrint = null;
            HashMap param = new HashMap();
            // This is the combo's zero-based index, so the first entry passes 0 and no selection
            // passes -1.
            int bulan = formLaporanPenerimaanPerTanggal.getCboBulan().getSelectedIndex();
            // A blank or non-numeric year throws NumberFormatException, shown to the user below.
            int tahun = Integer.parseInt(formLaporanPenerimaanPerTanggal.getTxtTahun().getText());
            // The keys must match the parameter names declared in
            // LaporanPenerimaanPerTanggal.jasper; both values go in as Integer objects.
            param.put("bulan", bulan);
            param.put("tahun", tahun);
            jaspertPrint = JasperFillManager.fillReport("report/LaporanPenerimaanPerTanggal.jasper", param, c);

            JasperViewer.viewReport(jaspertPrint, false);

        } catch (JRException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(formLaporanPenerimaanPerTanggal, ex.getMessage());
        }
    }

    /**
     * Each item is the service id and name joined by a space; an id of 3 named Express gives "3
     * Express". Because getAllLayanan runs before removeAllItems, a failed query leaves the old
     * items in place.
     */
    public void isiLayanan() {
        LayananDAO layananDAO = new LayananDAO();
        try {
            List<Layanan> listLayanan = layananDAO.getAllLayanan(c);
            // Clearing before adding keeps repeated calls from duplicating entries.
            view.getCboLayanan().removeAllItems();
            for (Layanan layanan : listLayanan) {
                view.getCboLayanan().addItem(layanan.getIdlayanan() + " " + layanan.getNamalayanan());
            }
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Multiplies the price and weight fields as whole numbers; a price of 5000 and a weight of 3
     * give 15000. Text that is not an integer, including "2.5" or a blank field, throws
     * NumberFormatException to the caller, because nothing here catches it.
     */
    public void hitung() {
        int harga = 0;
        harga = Integer.parseInt(view.getTxtHarga().getText());
        int berat = 0;
        berat = Integer.parseInt(view.getTxtBerat().getText());

        int total = 0;
        total = harga * berat;
        view.getTxtTotalBayar().setText(String.valueOf(total));
    }

    /**
     * Lists the order number, name, total, amount paid and remainder of every order whose number
     * or name starts with the filter text. It uses the shared connection opened by the
     * DialogPenerimaan constructor.
     */
    public void viewDialogPenerimaan() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) dialogPenerimaan.getTabelPenerimaan().getModel();
            tableModel.setRowCount(0);
            String cari = dialogPenerimaan.getTxtFilter().getText();

            // filter text is bound as a parameter, not concatenated into the SQL
            String sql = "select no_order,nama,t_bayar,bayar,sisa from penerimaan where no_order like ? or nama like ?";
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, cari + "%");
            ps.setString(2, cari + "%");
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Object[] data = {
                    rs.getString(1),
                    rs.getString(2),
                    rs.getString(3),
                    rs.getString(4),
                    rs.getString(5)
                };
                tableModel.addRow(data);
            }
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Subtracts the paid amount from the total; a total of 15000 with 10000 paid shows 5000 and
     * selects index 1. The total field must already be filled, by hitung or tampilPenerimaan, or
     * parsing it throws.
     */
    public void hitungSisa() {
        int bayar = Integer.parseInt(view.getTxtBayar().getText());
        int total = Integer.parseInt(view.getTxtTotalBayar().getText());
        int sisa = 0;
        sisa = total - bayar;
        view.getTxtSisa().setText(String.valueOf(sisa));
        // Status index 0 (Lunas) is chosen when nothing remains, including an overpayment that
        // leaves a negative remainder; anything still owed selects index 1 (Belum Lunas).
        if (sisa <= 0) {
            view.getCboStatus().setSelectedIndex(0);
        } else {
            view.getCboStatus().setSelectedIndex(1);
        }
    }

    /**
     * Proposes the next order number from the highest number that follows the P of the stored
     * order numbers.
     */
    public void idIncrement() {
        try {
            Statement stat = c.createStatement();
            // substring(no_order,2) drops the leading letter, and the numeric cast orders numbers
            // by value, so "1000" sorts after "999" as the rs.last() step below requires.
            String sql = "select substring(no_order,2) as last from penerimaan order by cast(last as unsigned)";
            ResultSet rs = stat.executeQuery(sql);
            // An empty table has no first row, so numbering starts at P001.
            if (rs.first() == false) {
                view.getTxtOrder().setText("P001");
            } else {
                rs.last();
                // The highest number plus one; a last order of P009 gives 10.
                int no = rs.getInt(1) + 1;
                String cno = String.valueOf(no);
                // Once the number reaches four digits, the padding loop runs zero times, so 999 is
                // followed by P1000.
                int pjg_cno = cno.length();

                // The number is padded to three digits: 6 gives P006 and 10 gives P010.
                for (int i = 0; i < 3 - pjg_cno; i++) {
                    cno = "0" + cno;
                }
                view.getTxtOrder().setText("P" + cno);
            }
            stat.close();
        } catch (Exception ex) {
            // Any failure, including a null connection, is reported through its message and leaves
            // the order field unchanged.
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * Both combos are stored as selected indices, which tampilPenerimaan later selects back
     * directly.
     */
    public void insert() {
        penerimaan = new Penerimaan();
        penerimaan.setNoOrder(view.getTxtOrder().getText());
        penerimaan.setIdpel(view.getTxtPelanggan().getText());
        penerimaan.setNama(view.getTxtNama().getText());
        // The dates are taken as the date choosers' text; tampilPenerimaan later reads them back
        // with java.sql.Date.valueOf.
        penerimaan.setTglmasuk(view.getDcoMasuk().getText());
        penerimaan.setTglkeluar(view.getDcoKeluar().getText());
        // These parses sit outside the try, so a blank or non-integer total, payment or remainder
        // throws NumberFormatException to the caller and never reaches the dialog below.
        penerimaan.setTotalbayar(Integer.parseInt(view.getTxtTotalBayar().getText()));
        penerimaan.setBayar(Integer.parseInt(view.getTxtBayar().getText()));
        penerimaan.setSisa(Integer.parseInt(view.getTxtSisa().getText()));
        penerimaan.setStatus(view.getCboStatus().getSelectedIndex());
        penerimaan.setStatuscucian(view.getCboCucian().getSelectedIndex());

        try {
            dao.insert(c, penerimaan);
            JOptionPane.showMessageDialog(view, "Berhasil");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * Opens its own connection and shows all ten fields of every order; status and laundry status
     * appear as their stored index numbers.
     */
    public void tampilTabel() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) view.getTabelPenerimaan().getModel();
            tableModel.setRowCount(0);
            tableModel.fireTableDataChanged();

            PenerimaanDAO dao = new PenerimaanDAO();
            Koneksi conn = new Koneksi();
            Connection c = conn.getKoneksi();
            List<Penerimaan> listPenerimaan = dao.getAllPenerimaan(c);
            for (Penerimaan p : listPenerimaan) {
                Object[] data = {
                    p.getNoOrder(),
                    p.getIdpel(),
                    p.getNama(),
                    p.getTglmasuk(),
                    p.getTglkeluar(),
                    p.getTotalbayar(),
                    p.getBayar(),
                    p.getSisa(),
                    p.getStatus(),
                    p.getStatuscucian()
                };
                tableModel.addRow(data);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Collects the form exactly as insert does, with the same unguarded integer parsing, and
     * passes the object to PenerimaanDAO.update over the shared connection.
     */
    public void update() {
        penerimaan = new Penerimaan();
        penerimaan.setNoOrder(view.getTxtOrder().getText());
        penerimaan.setIdpel(view.getTxtPelanggan().getText());
        penerimaan.setNama(view.getTxtNama().getText());
        penerimaan.setTglmasuk(view.getDcoMasuk().getText());
        penerimaan.setTglkeluar(view.getDcoKeluar().getText());
        penerimaan.setTotalbayar(Integer.parseInt(view.getTxtTotalBayar().getText()));
        penerimaan.setBayar(Integer.parseInt(view.getTxtBayar().getText()));
        penerimaan.setSisa(Integer.parseInt(view.getTxtSisa().getText()));
        penerimaan.setStatus(view.getCboStatus().getSelectedIndex());
        penerimaan.setStatuscucian(view.getCboCucian().getSelectedIndex());

        try {
            dao.update(c, penerimaan);
            JOptionPane.showMessageDialog(view, "Data Berhasil diubah");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    public void delete() {
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        if (i == JOptionPane.YES_OPTION) {
            try {
                // Deletes the order whose number is in the text field, not the selected row.
                String deleteID = view.getTxtOrder().getText();
                PenerimaanDAO dao = new PenerimaanDAO();
                Koneksi conn = new Koneksi();
                // This connection is separate from the shared c.
                Connection c = conn.getKoneksi();

                dao.delete(c, deleteID);
                JOptionPane.showMessageDialog(view, "Data Berhasil dihapus");
            } catch (SQLException ex) {
                Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(view, ex.getMessage());
            } catch (ClassNotFoundException ex) {
                // A missing driver class is only logged, so the user sees no message.
                Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Loads the order chosen in DialogPenerimaan into the form, so that it can be edited.
     */
    public void tampilPenerimaan(String noOrder) {
        try {
            // java.sql.Date.valueOf below needs the stored dates in yyyy-[m]m-[d]d form; any other
            // text throws IllegalArgumentException, which this catch does not handle, leaving the
            // fields filled up to that point.
            Penerimaan p = dao.getPenerimaan(c, noOrder);
            view.getTxtOrder().setText(p.getNoOrder());
            view.getTxtPelanggan().setText(p.getIdpel());
            view.getTxtNama().setText(p.getNama());
            view.getDcoMasuk().setDate(java.sql.Date.valueOf(p.getTglmasuk()));
            view.getDcoKeluar().setDate(java.sql.Date.valueOf(p.getTglkeluar()));
            view.getTxtTotalBayar().setText(String.valueOf(p.getTotalbayar()));
            view.getTxtBayar().setText(String.valueOf(p.getBayar()));
            view.getTxtSisa().setText(String.valueOf(p.getSisa()));
            // Selecting the stored index restores the combo choice that insert or update saved.
            view.getCboStatus().setSelectedIndex(p.getStatus());
            view.getCboCucian().setSelectedIndex(p.getStatuscucian());
        } catch (SQLException ex) {
            Logger.getLogger(PenerimaanController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The order number, dates and both combos are left untouched; idIncrement proposes a fresh
     * order number.
     */
    public void bersihForm() {
        view.getTxtPelanggan().setText("");
        view.getTxtNama().setText("");
        view.getTxtIDPaket().setText("");
        view.getTxtNamaPaket().setText("");
        view.getTxtHarga().setText("");
        view.getTxtBerat().setText("");
        view.getTxtTotalBayar().setText("");
        view.getTxtBayar().setText("");
        view.getTxtSisa().setText("");
    }

    /**
     * Copies only the order number from column 0. The rest of the form keeps its old contents
     * unless tampilPenerimaan is called with that number. A row must be selected, because index -1
     * makes getValueAt throw.
     */
    public void pilihTabel() {
        String order = view.getTabelPenerimaan().getValueAt(view.getTabelPenerimaan().getSelectedRow(), 0).toString();

        view.getTxtOrder().setText(order);
    }
}
