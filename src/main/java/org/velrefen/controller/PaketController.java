/*
 * Links the package (paket) form and its lookup dialog to the paket table. Each constructor opens
 * a Connection into c; insert, update, delete and the dialog search reuse it, while tampilTabel
 * opens its own connection. The form builds a Paket from the id text, the selected combo name and
 * the price parsed as an int. isiJenis supplies the combo's entries, and pilihTabel copies a table
 * row back into the controls. The form constructor leaves dialogPaket null and the dialog
 * constructor leaves view null, so each instance serves only one side.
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

import org.velrefen.dao.PaketDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Paket;
import org.velrefen.view.DialogPaket;
import org.velrefen.view.FormPaket;

public class PaketController {
    FormPaket view;
    DialogPaket dialogPaket;
    Paket paket;
    Koneksi k;
    PaketDAO dao;
    Connection c;

    public PaketController(FormPaket view) {
        this.view = view;
        this.dao=new PaketDAO();
        this.k=new Koneksi();
        // If getKoneksi throws, the error is logged and c stays null, so later DAO calls run with
        // a null connection.
        try { this.c=this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public PaketController(DialogPaket dialogPaket) {
        this.dialogPaket = dialogPaket;
        this.dao = new PaketDAO();
        this.k = new Koneksi();
        this.paket = new Paket();
        try {
            this.c = this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Lists paket rows whose id_paket or nama starts with the filter text. For example, filter "P"
     * binds "P%" to both placeholders, and an empty filter binds "%". The three columns id, nama
     * and harga are read as strings.
     */
    public void viewDialogPaket() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) dialogPaket.getTabePaket().getModel();
            // Clearing the rows first makes each search replace the previous one.
            tableModel.setRowCount(0);
            String cari = dialogPaket.getTxtFilter().getText();
            PreparedStatement ps = this.c.prepareStatement(
                    "select id_paket,nama,harga from paket where id_paket like ? or nama like ?");
            ps.setString(1, cari + "%");
            ps.setString(2, cari + "%");
            ResultSet rs=ps.executeQuery();
            while (rs.next()) {
                Object[] data = {
                        rs.getString(1),
                        rs.getString(2),
                        rs.getString(3)
                };
                tableModel.addRow(data);
            }
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(PelangganController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public void insert(){
        this.paket = new Paket();
        this.paket.setIdpaket(this.view.getTxtIdPaket().getText());
        this.paket.setNamapaket(this.view.getCmbNama().getSelectedItem().toString());
        // harga is parsed before the try, so an empty or non-numeric price throws
        // NumberFormatException to the caller instead of showing a dialog. A null combo selection
        // also throws at toString.
        this.paket.setHarga(Integer.parseInt(this.view.getTxtHarga().getText()));
        try {
            this.dao.insert(this.c,this.paket);
            JOptionPane.showMessageDialog(this.view,"Berhasil");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }
    /**
     * Only the id is cleared; the combo selection and the price text stay as they were.
     */
    public void bersihForm(){
        this.view.getTxtIdPaket().setText("");
    }

    /**
     * removeAllItems runs first so that repeated calls do not duplicate entries. These three
     * strings are the names that insert and update choose from, and the names pilihTabel can
     * select.
     */
    public void isiJenis(){
        this.view.getCmbNama().removeAllItems();
        this.view.getCmbNama().addItem("Paket Ekonomi");
        this.view.getCmbNama().addItem("Paket Mahasiswa");
        this.view.getCmbNama().addItem("Paket Keluarga");
    }
    public void update(){
        this.paket = new Paket();
        this.paket.setIdpaket(this.view.getTxtIdPaket().getText());
        this.paket.setNamapaket(this.view.getCmbNama().getSelectedItem().toString());
        // The price is parsed outside the try, as in insert. Only SQLException is caught below.
        this.paket.setHarga(Integer.parseInt(this.view.getTxtHarga().getText()));
        try {
            this.dao.update(this.c,this.paket);
            JOptionPane.showMessageDialog(this.view,"Data berhasil di edit");
        } catch (SQLException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }

    /**
     * Rebuilds the table as (id, nama, harga) rows through a locally created DAO and connection.
     * pilihTabel reads these three column positions back.
     */
    public void tampilTabel(){
        try {
            DefaultTableModel tableModel = (DefaultTableModel) this.view.getTabelPaket().getModel();
            tableModel.setRowCount(0);
            tableModel.fireTableDataChanged();
            PaketDAO dao = new PaketDAO();
            Koneksi conn = new Koneksi();
            Connection c = conn.getKoneksi();
            List <Paket> listPaket = dao.getAllPaket(c);
            for (Paket a : listPaket){
                Object[] data ={
                        a.getIdpaket(),
                        a.getNamapaket(),
                        a.getHarga()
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
     * Copies the selected row into the form. The price cell's text goes into txtHarga, and a later
     * update parses it with Integer.parseInt, so the cell must hold plain digits. With no row
     * selected, getValueAt throws.
     */
    public void pilihTabel(){
        String Id = this.view.getTabelPaket().getValueAt(this.view.getTabelPaket().getSelectedRow(), 0).toString();
        String Nama = this.view.getTabelPaket().getValueAt(this.view.getTabelPaket().getSelectedRow(), 1).toString();
        this.view.getTxtIdPaket().setText(Id);
        this.view.getCmbNama().setSelectedItem(Nama);
        this.view.getTxtHarga().setText(this.view.getTabelPaket().getValueAt(this.view.getTabelPaket().getSelectedRow(), 2).toString());
    }
    public void delete(){
        // Only YES deletes, using the id currently in the text field. A SQLException is logged and
        // its message is shown.
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        if (i == JOptionPane.YES_OPTION) {
            try {
                String idDelete = this.view.getTxtIdPaket().getText();
                this.dao.delete(c,idDelete);
                JOptionPane.showMessageDialog(this.view, "Data berhasil dihapus !");
            } catch (SQLException ex) {
                Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.view, ex.getMessage());
            }
        }
    }
}
