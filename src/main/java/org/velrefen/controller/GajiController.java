/*
 * Links the salary (gaji) form and its lookup dialog to the gaji table. Each constructor opens one
 * Connection through Koneksi and stores it in c, and every later query and GajiDAO call reuses
 * that connection; a failure there is only logged, leaving c null. On the form side, text fields
 * are copied into the shared Gaji object for GajiDAO insert or update, tampilTabel loads every row
 * into the form's table, and pilihTabel copies a selected row back into the fields. On the dialog
 * side, viewDialog runs its own prefix search straight against the table.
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

import org.velrefen.dao.GajiDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Gaji;
import org.velrefen.view.DialogGaji;
import org.velrefen.view.FormGaji;

/**
 * The form constructor leaves dialogGaji null and the dialog constructor leaves view null, so the
 * form methods need an instance built from FormGaji and viewDialog needs one built from
 * DialogGaji.
 */
public class GajiController {
    FormGaji view;
    /**
     * insert and update both reuse this one Gaji instance, and each overwrites all five of its
     * fields before calling the DAO.
     */
    Gaji gaji;
    DialogGaji dialogGaji;
    GajiDAO dao;
    Koneksi k;
    Connection c;

    public GajiController(FormGaji view){
        this.view=view;
        this.gaji =new Gaji();
        this.dao=new GajiDAO();
        this.k=new Koneksi();
        // This connection is opened once per controller; if getKoneksi throws, the error is logged
        // and c stays null for every later call.
        try { this.c=this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    public GajiController(DialogGaji dialogGaji) {
        this.dialogGaji = dialogGaji;
        this.gaji = new Gaji();
        this.dao = new GajiDAO();
        this.k = new Koneksi();
        try {
            this.c = this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Fills the dialog table with gaji rows whose id_jabatan or nama_jabatan starts with the
     * filter text. The five values are read by position, so the table's column order sets the
     * dialog's column order.
     */
    public void viewDialog() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) dialogGaji.getTabelGaji().getModel();
            // Clearing the rows first makes each search replace the previous result instead of
            // appending to it.
            tableModel.setRowCount(0);
            String cari = dialogGaji.getTxtFilter().getText();
            PreparedStatement ps = this.c.prepareStatement(
                    "select * from gaji where id_jabatan like ? or nama_jabatan like ?");
            // The appended % turns the match into a prefix search: filter "J0" binds "J0%" and
            // matches "J01". An empty filter binds "%", which matches every non-null value. A % or
            // _ typed into the filter also acts as a wildcard.
            ps.setString(1, cari + "%");
            ps.setString(2, cari + "%");
            ResultSet rs=ps.executeQuery();
            while (rs.next()) {
                Object[] data = {
                        rs.getString(1),
                        rs.getString(2),
                        rs.getString(3),
                        rs.getString(4),
                        rs.getString(5),
                };
                tableModel.addRow(data);
            }
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Rebuilds the form table from GajiDAO.getAllGaji in the order id, nama, gaji pokok,
     * tunjangan, bonus. pilihTabel reads columns 0 to 4 back in this same order.
     */
    public void tampilTabel(){
        try {
            DefaultTableModel tableModel = (DefaultTableModel) this.view.getTabelGaji().getModel();
            tableModel.setRowCount(0);
            List<Gaji> listGaji = dao.getAllGaji(c);
            for (Gaji g : listGaji){
                Object[] data ={
                        g.getIdjabatan(),
                        g.getNama(),
                        g.getGajipokok(),
                        g.getTunjanganinten(),
                        g.getBonus()
                };
                tableModel.addRow(data);
                
            }
        } catch (SQLException ex) {
            Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void insert(){
        this.gaji.setIdjabatan(this.view.getTxtIdJab().getText());
        this.gaji.setNama(this.view.getTxtNama().getText());
        // The three amount fields are parsed before the try, so empty or non-numeric text such as
        // "1.500" throws NumberFormatException out of insert, and no message dialog appears.
        this.gaji.setGajipokok(Integer.parseInt(this.view.getTxtGaji().getText()));
        this.gaji.setTunjanganinten(Integer.parseInt(this.view.getTxtTunjangan().getText()));
        this.gaji.setBonus(Integer.parseInt(this.view.getTxtBonus().getText()));
        try {
            // Any exception from the DAO is caught, and only its message is shown.
            this.dao.insert(this.c,this.gaji);
            JOptionPane.showMessageDialog(this.view,"Data Berhasil Ditambah");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }

    public void update(){
        // The fields are read exactly as in insert, and the parseInt calls again sit outside the
        // try.
        this.gaji.setIdjabatan(this.view.getTxtIdJab().getText());
        this.gaji.setNama(this.view.getTxtNama().getText());
        this.gaji.setGajipokok(Integer.parseInt(this.view.getTxtGaji().getText()));
        this.gaji.setTunjanganinten(Integer.parseInt(this.view.getTxtTunjangan().getText()));
        this.gaji.setBonus(Integer.parseInt(this.view.getTxtBonus().getText()));
        try {
            this.dao.update(this.c,this.gaji);
            JOptionPane.showMessageDialog(this.view,"Data Berhasil Di edit");
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(view,ex.getMessage());
        }
    }

    public void delete(){
        // Only YES deletes. NO or closing the dialog does nothing, and a failed delete is logged
        // and shown.
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        if (i == JOptionPane.YES_OPTION) {
            try {
                // The id comes from the text field, not from the table selection, so pilihTabel or
                // typing the id must come first.
                String idDelete = this.view.getTxtIdJab().getText();
                this.dao.delete(c,idDelete);
                JOptionPane.showMessageDialog(this.view, "Data berhasil dihapus !");
            } catch (SQLException ex) {
                Logger.getLogger(GajiController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.view, ex.getMessage());
            }
        }
    }
    /**
     * With no row selected, getSelectedRow returns -1 and getValueAt throws. A null cell makes
     * toString throw NullPointerException.
     */
    public void pilihTabel(){
        String idJabatan = this.view.getTabelGaji().getValueAt(this.view.getTabelGaji().getSelectedRow(),0).toString();
        String namaJabatan = this.view.getTabelGaji().getValueAt(this.view.getTabelGaji().getSelectedRow(),1).toString();
        String gajiPokok = this.view.getTabelGaji().getValueAt(this.view.getTabelGaji().getSelectedRow(),2).toString();
        String tunjanganintensif = this.view.getTabelGaji().getValueAt(this.view.getTabelGaji().getSelectedRow(),3).toString();
        String bonus = this.view.getTabelGaji().getValueAt(this.view.getTabelGaji().getSelectedRow(),4).toString();

        this.view.getTxtIdJab().setText(idJabatan);
        this.view.getTxtNama().setText(namaJabatan);
        this.view.getTxtGaji().setText(gajiPokok);
        this.view.getTxtTunjangan().setText(tunjanganintensif);
        this.view.getTxtBonus().setText(bonus);
    }
}
