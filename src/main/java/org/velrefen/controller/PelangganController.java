/*
 * Connects the customer screens (entry form, lookup dialog, report form) to the database. Each
 * constructor fills exactly one screen field, so an instance can only serve the methods that use
 * that screen; the others would reach a null field. insert and update read the form's four text
 * fields into a Pelanggan and hand it to PelangganDAO. tampilTabel reloads the form's table, and
 * pilihTabel copies the selected row back into the fields, so delete and update act on it. Every
 * method opens its own connection through Koneksi; no connection is kept in a field.
 */
package org.velrefen.controller;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

import org.velrefen.dao.PelangganDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Pelanggan;
import org.velrefen.view.DialogPelanggan;
import org.velrefen.view.FormLaporanPelanggan;
import org.velrefen.view.FormPelanggan;

public class PelangganController {

    /**
     * Set only by the FormPelanggan constructor; insert, tampilTabel, bersihForm, update, delete
     * and pilihTabel all depend on it.
     */
    FormPelanggan view;
    FormLaporanPelanggan formLaporanPelanggan;
    DialogPelanggan dialogPelanggan;
    /**
     * Replaced by a new object on every insert or update, so it holds the values last sent to the
     * DAO.
     */
    Pelanggan pelanggan;

    public PelangganController(FormPelanggan view) {
        this.view = view;
    }

    public PelangganController(DialogPelanggan dialogPelanggan) {
        this.dialogPelanggan = dialogPelanggan;
    }

    public PelangganController(FormLaporanPelanggan formLaporanPelanggan) {
        this.formLaporanPelanggan = formLaporanPelanggan;
    }

    /**
     * Refills the dialog's table with the id and name of every customer whose id or name starts
     * with the filter text. An empty filter binds "%" and so lists every row with a non-null id or
     * name; typing "Bu" binds "Bu%" to both placeholders.
     */
    public void viewDialogPelanggan() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) dialogPelanggan.getTabelPelanggan().getModel();
            // Clearing first keeps a new search from appending to the previous result.
            tableModel.setRowCount(0);
            String cari = dialogPelanggan.getTxtFilter().getText();

            Koneksi k = new Koneksi();
            Connection c = k.getKoneksi();

            // filter text is bound as a parameter, not concatenated into the SQL
            String sql = "select id_pel,nama from pelanggan where id_pel like ? or nama like ?";
            PreparedStatement ps = c.prepareStatement(sql);
            ps.setString(1, cari + "%");
            ps.setString(2, cari + "%");
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Object[] data = {
                    rs.getString(1),
                    rs.getString(2)
                };
                tableModel.addRow(data);
            }
            ps.close();
        } catch (SQLException ex) {
            // Failures are only logged, with no message to the user, so the dialog keeps whatever
            // rows were added before the error.
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The text is stored exactly as typed, with no checks. Any exception, including a failed
     * connection, ends up as its message in a dialog. The table is not refreshed here; tampilTabel
     * must be called for the new row to appear.
     */
    public void insert() {
        pelanggan = new Pelanggan();
        pelanggan.setId(view.getTxtIdPelanggan().getText());
        pelanggan.setNama(view.getTxtNama().getText());
        pelanggan.setAlamat(view.getTxtAlamat().getText());
        pelanggan.setTelepon(view.getTxtTelepon().getText());

        PelangganDAO dao = new PelangganDAO();
        Koneksi conn = new Koneksi();
        try {
            Connection c = conn.getKoneksi();
            dao.insert(c, pelanggan);
            JOptionPane.showMessageDialog(view, "Berhasil");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    /**
     * Replaces the form table's rows with every customer from getAllPelanggan. The columns are id,
     * name, address and phone, the same order that pilihTabel reads back.
     */
    public void tampilTabel() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) view.getTabelPelanggan().getModel();
            tableModel.setRowCount(0);
            tableModel.fireTableDataChanged();

            PelangganDAO dao = new PelangganDAO();
            Koneksi conn = new Koneksi();
            Connection c = conn.getKoneksi();
            List<Pelanggan> listPelanggan = dao.getAllPelanggan(c);
            for (Pelanggan p : listPelanggan) {
                Object[] data = {
                    p.getId(),
                    p.getNama(),
                    p.getAlamat(),
                    p.getTelepon()};
                tableModel.addRow(data);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Empties only the four text fields; the table and any selection are left as they are.
     */
    public void bersihForm() {
        view.getTxtIdPelanggan().setText("");
        view.getTxtNama().setText("");
        view.getTxtAlamat().setText("");
        view.getTxtTelepon().setText("");
    }

    /**
     * Builds the Pelanggan exactly as insert does and passes the whole object to
     * PelangganDAO.update, so the id field must hold the customer chosen, usually through
     * pilihTabel.
     */
    public void update() {
        pelanggan = new Pelanggan();
        pelanggan.setId(view.getTxtIdPelanggan().getText());
        pelanggan.setNama(view.getTxtNama().getText());
        pelanggan.setAlamat(view.getTxtAlamat().getText());
        pelanggan.setTelepon(view.getTxtTelepon().getText());

        PelangganDAO dao = new PelangganDAO();
        Koneksi conn = new Koneksi();
        try {
            Connection c = conn.getKoneksi();
            dao.update(c, pelanggan);
            JOptionPane.showMessageDialog(view, "Data Berhasil diedit");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view, ex.getMessage());
        }
    }

    public void delete() {

        // The dialog has no parent component, so it is centred on the screen rather than over the
        // form.
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        // Only YES deletes. Choosing NO or closing the dialog leaves the data alone.
        if (i == JOptionPane.YES_OPTION) {
            try {
                // The id comes from the text field, which pilihTabel fills from the selected row,
                // not from the table selection directly.
                String deleteID = view.getTxtIdPelanggan().getText();
                PelangganDAO dao = new PelangganDAO();
                Koneksi conn = new Koneksi();
                Connection c = conn.getKoneksi();

                dao.delete(c, deleteID);
                JOptionPane.showMessageDialog(view, "Data Berhasil dihapus");
            } catch (SQLException ex) {
                Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(view, ex.getMessage());
            } catch (ClassNotFoundException ex) {
                // A missing driver class is only logged; unlike an SQL failure, the user sees no
                // message.
                Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Reads columns 0 to 3 of the selected row in the order tampilTabel wrote them. A row must be
     * selected: with none, getSelectedRow gives -1 and getValueAt throws, and an empty cell would
     * fail on toString.
     */
    public void pilihTabel() {
        String Id = view.getTabelPelanggan().getValueAt(view.getTabelPelanggan().getSelectedRow(), 0).toString();
        String nama = view.getTabelPelanggan().getValueAt(view.getTabelPelanggan().getSelectedRow(), 1).toString();
        String alamat = view.getTabelPelanggan().getValueAt(view.getTabelPelanggan().getSelectedRow(), 2).toString();
        String telepon = view.getTabelPelanggan().getValueAt(view.getTabelPelanggan().getSelectedRow(), 3).toString();

        view.getTxtIdPelanggan().setText(Id);
        view.getTxtNama().setText(nama);
        view.getTxtAlamat().setText(alamat);
        view.getTxtTelepon().setText(telepon);
    }

    /**
     * Fills the compiled report at the relative path report/LaporanPelanggan.jasper, which
     * resolves against the working directory, with no parameters. The connection serves the
     * report's own query.
     */
    public void viewLaporan() {
        try {
            Koneksi k = new Koneksi();
            Connection c = k.getKoneksi();

            JasperPrint jaspertPrint = null;
            jaspertPrint = JasperFillManager.fillReport("report/LaporanPelanggan.jasper", null, c);

            // Passing false means closing the viewer window does not exit the application.
            JasperViewer.viewReport(jaspertPrint, false);

        } catch (JRException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
