/*
 * Links the employee (pegawai) form and its lookup dialog to the pegawai table. The form methods
 * each create a new PegawaiDAO and open a new Koneksi connection per call, while the dialog
 * constructor opens a connection into c for viewDialog's prefix search. The jabatan link uses
 * "id-nama" strings: isiJabatan fills the jabatan combo from GajiDAO, insert and update store the
 * text before the first "-" as the employee's id jabatan, and pilihTabel finds the combo entry
 * that begins with the row's id followed by "-".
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
import org.velrefen.dao.PegawaiDAO;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Gaji;
import org.velrefen.model.Pegawai;
import org.velrefen.view.DialogPegawai;
import org.velrefen.view.FormPegawai;

public class PegawaiController {
    FormPegawai view;
    Pegawai pegawai;
    DialogPegawai dialogPegawai;
    PegawaiDAO dao;
    Koneksi k;
    Connection c;

    /**
     * Only view is set, so dao, k, c and pegawai stay null. The form methods work anyway because
     * each one creates its own Pegawai, DAO and connection.
     */
    public PegawaiController(FormPegawai view) {
        this.view = view;
    }

    public PegawaiController(DialogPegawai dialogPegawai) {
        this.dialogPegawai = dialogPegawai;
        this.pegawai=new Pegawai();
        this.dao=new PegawaiDAO();
        this.k=new Koneksi();
        // If getKoneksi throws, the error is logged and c stays null for viewDialog.
        try { this.c=this.k.getKoneksi();
        } catch (SQLException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Fills the dialog table with (id_pegawai, nama) rows whose id or name starts with the filter
     * text. An empty filter binds "%" and lists every row with non-null values.
     */
    public void viewDialog() {
        try {
            DefaultTableModel tableModel = (DefaultTableModel) dialogPegawai.getTabelPegawai().getModel();
            // Clearing the rows first makes each search replace the previous one.
            tableModel.setRowCount(0);
            String cari = dialogPegawai.getTxtFilter().getText();
            PreparedStatement ps = c.prepareStatement(
                    "select id_pegawai,nama from pegawai where id_pegawai like ? or nama like ?");
            ps.setString(1, cari + "%");
            ps.setString(2, cari + "%");
            ResultSet rs=ps.executeQuery();
            while (rs.next()) {
                Object [] data ={
                        rs.getString(1),
                        rs.getString(2)
                };
                tableModel.addRow(data);
            }
            ps.close();
        } catch (SQLException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    /**
     * Builds a fresh Pegawai from the form. The gender comes from the combo's selected item, and
     * the other fields are raw text. A null selection in either combo throws at toString before
     * the try.
     */
    public void insert(){
        this.pegawai =new Pegawai();
        this.pegawai.setId(this.view.getTxtId().getText());
        this.pegawai.setNama(this.view.getTxtNama().getText());
        this.pegawai.setJeniskelamin(this.view.getCboJenis().getSelectedItem().toString());
        this.pegawai.setAlamat(this.view.getTxAlamat().getText());
        this.pegawai.setEmail(this.view.getTxtEmail().getText());
        this.pegawai.setNotelp(this.view.getTxtNo().getText());
        // For the item "J01-Manager", split("-") gives ["J01", "Manager"], and "J01" is stored.
        // Only the part before the first "-" is kept, so an id that itself contains "-" would be
        // cut short.
        String [] t_idjabatan =this.view.getCboJabatan().getSelectedItem().toString().split("-");
        this.pegawai.setIdjabatan(t_idjabatan[0]);
        PegawaiDAO dao =new PegawaiDAO();
        Koneksi conn =new Koneksi();
        try{
            Connection c =conn.getKoneksi();
            dao.insert(c,this.pegawai);
            JOptionPane.showMessageDialog(this.view,"Berhasil");
        }catch (Exception ex){
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }

    /**
     * Rebuilds the table with seven columns in the order id, nama, jenis kelamin, alamat, email,
     * telepon, id jabatan. pilihTabel's column indexes 0 to 6 depend on this order.
     */
    public void tampilTabel(){
        try {
            DefaultTableModel tableModel = (DefaultTableModel) this.view.getTablePegawai().getModel();
            tableModel.setRowCount(0);
            tableModel.fireTableDataChanged();
            PegawaiDAO dao = new PegawaiDAO();
           Koneksi conn = new Koneksi();
            Connection c = conn.getKoneksi();
            List <Pegawai> listPegawai = dao.getAllPegawai(c);
            for (Pegawai a : listPegawai){
                Object[] data ={
                        a.getId(),
                        a.getNama(),
                        a.getJeniskelamin(),
                        a.getAlamat(),
                        a.getEmail(),
                        a.getNotelp(),
                        a.getIdjabatan()
                };
                tableModel.addRow(data);
                
            }
           

        } catch (SQLException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Only the five text fields are cleared; both combos keep their selection.
     */
    public void bersihForm(){
        this.view.getTxtId().setText("");
        this.view.getTxtNama().setText("");
        this.view.getTxAlamat().setText("");
        this.view.getTxtEmail().setText("");
        this.view.getTxtNo().setText("");
    }

    public void update(){
        // The object is built exactly as in insert, including the id jabatan cut at the first "-",
        // and is then passed to dao.update.
        this.pegawai =new Pegawai();
        this.pegawai.setId(this.view.getTxtId().getText());
        this.pegawai.setNama(this.view.getTxtNama().getText());
        this.pegawai.setJeniskelamin(this.view.getCboJenis().getSelectedItem().toString());
        this.pegawai.setAlamat(this.view.getTxAlamat().getText());
        this.pegawai.setEmail(this.view.getTxtEmail().getText());
        this.pegawai.setNotelp(this.view.getTxtNo().getText());
        String [] t_idjabatan =this.view.getCboJabatan().getSelectedItem().toString().split("-");
        this.pegawai.setIdjabatan(t_idjabatan[0]);
        PegawaiDAO dao =new PegawaiDAO();
        Koneksi conn =new Koneksi();
        try{
            Connection c =conn.getKoneksi();
            dao.update(c,this.pegawai);
            JOptionPane.showMessageDialog(this.view,"Data Berhasil diedit");
        }catch (Exception ex){
            JOptionPane.showMessageDialog(this.view,ex.getMessage());
        }
    }

    public void delete(){
        // Only YES deletes. NO or closing the dialog does nothing, and errors are logged and
        // shown.
        int i = JOptionPane.showConfirmDialog(null, "Apakah anda yakin?", "Perhatian", JOptionPane.YES_NO_OPTION);
        if (i == JOptionPane.YES_OPTION) {
            try {
                String deleteID = this.view.getTxtId().getText();
                // Each delete opens its own connection. A ClassNotFoundException is only logged,
                // with no dialog.
                PegawaiDAO dao = new PegawaiDAO();
                Koneksi conn = new Koneksi();
                Connection c = conn.getKoneksi();
                dao.delete(c,deleteID);
                JOptionPane.showMessageDialog(this.view, "Data Berhasil dihapus");
            } catch (SQLException ex) {
                Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this.view, ex.getMessage());
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    public void pilihTabel(){
        // Follows tampilTabel's column order. Column 2 (jenis kelamin) selects its combo item, and
        // column 6 (id jabatan) the jabatan item "id-nama" with that id. With no row selected,
        // getValueAt throws.
        String Id = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 0).toString();
        String nama = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 1).toString();
        String alamat = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 3).toString();
        String email = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 4).toString();
        String telepon = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 5).toString();
            this.view.getTxtId().setText(Id);
            this.view.getTxtNama().setText(nama);
            this.view.getTxAlamat().setText(alamat);
            this.view.getTxtEmail().setText(email);
            this.view.getTxtNo().setText(telepon);
            // The cell object itself is passed, not its toString.
            this.view.getCboJenis().setSelectedItem(this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 2));
            // Appending "-" keeps the prefix exact: id "J1" becomes "J1-", which does not match
            // "J10-Staff".
            String idjabatan = this.view.getTablePegawai().getValueAt(this.view.getTablePegawai().getSelectedRow(), 6) + "-";
            // The loop does not stop at a match, so when several items match, the last one is
            // selected. When none match, the current selection is left unchanged.
            for (int i = 0; i < this.view.getCboJabatan().getItemCount(); i++) {
                if (this.view.getCboJabatan().getItemAt(i).startsWith(idjabatan)) {
                    this.view.getCboJabatan().setSelectedIndex(i);
                }
            }
    }

   /**
    * Refills the jabatan combo with one "id-nama" entry per gaji row. It must run before insert,
    * update or pilihTabel so that the combo holds these entries.
    */
   public void isiJabatan(){
        try {
            GajiDAO gajiDAO =new GajiDAO();
            Koneksi conn =new Koneksi();
            Connection c =conn.getKoneksi();
            // getAllGaji runs before removeAllItems, so if it throws, the old combo entries stay
            // and the error is only logged.
            List<Gaji> listjabatan =gajiDAO.getAllGaji(c);
            this.view.getCboJabatan().removeAllItems();
            for (Gaji j2 : listjabatan){
                this.view.getCboJabatan().addItem(j2.getIdjabatan()+"-"+j2.getNama());
            }
        } catch (SQLException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(PegawaiController.class.getName()).log(Level.SEVERE, null, ex);
        }
   }
}
