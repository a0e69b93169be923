/*
 * Edits customer rows: four text fields matching Pelanggan's id, name, address and phone, a
 * four-column table in the same order, and Simpan, Ubah, Hapus and Bersih buttons wired to
 * PelangganController.
 */
package org.velrefen.view;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.PelangganController;

public class FormPelanggan extends JFrame {
    private final JTextField txtIdPelanggan = new JTextField(15);
    private final JTextField txtNama = new JTextField();
    private final JTextField txtAlamat = new JTextField();
    private final JTextField txtTelepon = new JTextField();
    private final JTable tabelPelanggan = Tampilan.tabel("ID Pelanggan", "Nama", "Alamat", "Telepon");
    PelangganController controller;

    public FormPelanggan() {
        super("Data Pelanggan");
        // Created before the buttons, because each method reference below is bound to this
        // controller when evaluated; a null controller would throw at once.
        controller = new PelangganController(this);
        JPanel tombol = new JPanel();
        // Each change button lists tampilTabel after its action; Bersih lists only bersihForm.
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        Tampilan.tombol(tombol, "Bersih", controller::bersihForm);
        // A table row click goes to pilihTabel.
        Tampilan.klik(tabelPelanggan, 1, controller::pilihTabel);
        setContentPane(Tampilan.susun(Tampilan.isian("ID Pelanggan", txtIdPelanggan, "Nama", txtNama,
                "Alamat", txtAlamat, "Telepon", txtTelepon), tabelPelanggan, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(600, 450);
        // Fills the table once when the form opens.
        controller.tampilTabel();
    }

    public JTextField getTxtIdPelanggan() {
        return txtIdPelanggan;
    }

    public JTextField getTxtNama() {
        return txtNama;
    }

    public JTextField getTxtAlamat() {
        return txtAlamat;
    }

    public JTextField getTxtTelepon() {
        return txtTelepon;
    }

    public JTable getTabelPelanggan() {
        return tabelPelanggan;
    }
}
