/*
 * Edits paket rows: an id, a name chosen from a combo and a price sit above a table, with Simpan,
 * Ubah, Hapus and Bersih buttons wired to PaketController. Every change button is also given
 * tampilTabel, and a table click goes to pilihTabel.
 */
package org.velrefen.view;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.PaketController;

public class FormPaket extends JFrame {
    private final JTextField txtIdPaket = new JTextField(15);
    /**
     * Built with no items, unlike FormLayanan's fixed list; the constructor calls
     * controller.isiJenis after layout.
     */
    private final JComboBox<String> cmbNama = new JComboBox<>();
    private final JTextField txtHarga = new JTextField();
    private final JTable tabelPaket = Tampilan.tabel("ID Paket", "Nama", "Harga");
    PaketController controller;

    public FormPaket() {
        super("Data Paket");
        controller = new PaketController(this);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        Tampilan.tombol(tombol, "Bersih", controller::bersihForm);
        Tampilan.klik(tabelPaket, 1, controller::pilihTabel);
        setContentPane(Tampilan.susun(Tampilan.isian("ID Paket", txtIdPaket, "Nama", cmbNama,
                "Harga", txtHarga), tabelPaket, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(550, 400);
        // isiJenis and tampilTabel run last, after setContentPane, so every component they might
        // touch is already in place.
        controller.isiJenis();
        controller.tampilTabel();
    }

    public JTextField getTxtIdPaket() {
        return txtIdPaket;
    }

    public JComboBox<String> getCmbNama() {
        return cmbNama;
    }

    public JTextField getTxtHarga() {
        return txtHarga;
    }

    public JTable getTabelPaket() {
        return tabelPaket;
    }
}
