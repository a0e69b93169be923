/*
 * Edits layanan rows: an id field and a fixed choice of three names sit above a table of existing
 * rows, with Simpan, Ubah, Hapus and Bersih buttons. LayananController, made with this frame, does
 * the work, and the getters are its access to the inputs.
 */
package org.velrefen.view;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.LayananController;

public class FormLayanan extends JFrame {
    private final JTextField txtIdLayanan = new JTextField(15);
    /**
     * Names come only from this fixed list, so a new service name needs a new entry here.
     */
    private final JComboBox<String> cmbNama = new JComboBox<>(new String[]{"Cuci Kering", "Cuci Setrika", "Setrika"});
    private final JTable tabelLayanan = Tampilan.tabel("ID Layanan", "Nama");
    LayananController controller;

    public FormLayanan() {
        super("Data Layanan");
        controller = new LayananController(this);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        // Bersih is given only bersihForm, with no table refresh after it.
        Tampilan.tombol(tombol, "Bersih", controller::bersihForm);
        Tampilan.klik(tabelLayanan, 1, controller::pilihTabel);
        setContentPane(Tampilan.susun(Tampilan.isian("ID Layanan", txtIdLayanan, "Nama", cmbNama),
                tabelLayanan, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(500, 400);
        // Loads the table once when the form opens, after layout.
        controller.tampilTabel();
    }

    public JTextField getTxtIdLayanan() {
        return txtIdLayanan;
    }

    public JComboBox<String> getCmbNama() {
        return cmbNama;
    }

    public JTable getTabelLayanan() {
        return tabelLayanan;
    }
}
