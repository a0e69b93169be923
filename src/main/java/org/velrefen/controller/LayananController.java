/*
 * Links the service (layanan) form to LayananDAO. The constructor opens one connection into c,
 * which insert, update and delete use, while tampilTabel opens a fresh connection through a new
 * Koneksi on each call. A record is built from the id text field and the item selected in the name
 * combo box. pilihTabel copies a table row back into those two controls, and delete removes the
 * row whose id is currently in the text field.
 */
package org.velrefen.controller;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import org.velrefen.dao.LayananDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Layanan;
import org.velrefen.view.FormLayanan;

public class LayananController {
    FormLayanan view;
    Layanan layanan;
    Koneksi k;
    LayananDAO dao;
    Connection c;

    /**
     * layanan is not set here and stays null until insert or update runs. If getKoneksi throws,
     * the error is logged and c stays null.
     */
    public LayananController(FormLayanan view) {
        this.view = view;
        this.dao=new LayananDAO();
        this.k=new Koneksi();
        try { this.c=this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(LayananController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(LayananController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public void insert(){
        // A new Layanan is built on each call. With no combo item selected, getSelectedItem
        // returns null and toString throws before the try block.
        this.layanan = new Layanan();
        this.layanan.setIdlayanan(this.view.getTxtIdLayanan().getText());
        this.layanan.setNamalayanan(this.view.getCmbNama().getSelectedItem().toString());
        try {
            this.dao.insert(this.c,this.layanan);
            JOptionPane.showMessageDialog(this.view,"Berhasil");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }
    /**
     * Only the id field is cleared, so the combo keeps its current selection.
     */
    public void bersihForm(){
        this.view.getTxtIdLayanan().setText("");
    }
    public void update(){
        this.layanan = new Layanan();
        this.layanan.setIdlayanan(this.view.getTxtIdLayanan().getText());
        this.layanan.setNamalayanan(this.view.getCmbNama().getSelectedItem().toString());
        // Only SQLException is caught, logged and shown here; any other exception propagates to
        // the caller.
        try {
            this.dao.update(this.c,this.layanan);
            JOptionPane.showMessageDialog(this.view,"Data berhasil di edit");
        } catch (SQLException ex) {
            Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }
    /**
     * Fills the table with (id, nama) rows. The local dao and c shadow the fields, so this method
     * reads through its own connection, separate from the one that insert, update and delete use.
     */
    public void tampilTabel(){
        try {
            DefaultTableModel tableModel = (DefaultTableModel) this.view.getTabelLayanan().getModel();
            tableModel.setRowCount(0);
            tableModel.fireTableDataChanged();
            LayananDAO dao = new LayananDAO();
            Koneksi conn = new Koneksi();
            Connection c = conn.getKoneksi();
            List <Layanan> listLayanan = dao.getAllLayanan(c);
            for (Layanan a : listLayanan){
                Object[] data ={
                        a.getIdlayanan(),
                        a.getNamalayanan()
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
     * Copies the selected row's id and name into the form, and the combo then selects the entry
     * equal to the name cell. With no row selected, getValueAt receives -1 and throws.
     */
    public void pilihTabel(){
        String Id = this.view.getTabelLayanan().getValueAt(this.view.getTabelLayanan().getSelectedRow(), 0).toString();
        String Nama = this.view.getTabelLayanan().getValueAt(this.view.getTabelLayanan().getSelectedRow(), 1).toString();
        this.view.getTxtIdLayanan().setText(Id);
        this.view.getCmbNama().setSelectedItem(Nama);
    }
    public void delete(){
        // Only YES deletes, and the id is taken from the text field. A SQLException is logged and
        // its message is shown.
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        if (i == JOptionPane.YES_OPTION) {
            try {
                String idDelete = this.view.getTxtIdLayanan().getText();
                this.dao.delete(c,idDelete);
                JOptionPane.showMessageDialog(this.view, "Data berhasil dihapus !");
            } catch (SQLException ex) {
                Logger.getLogger(PaketController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.view, ex.getMessage());
            }
        }
    }
}
