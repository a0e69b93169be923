/*
 * Records laundry orders. The left half takes the order number, customer, paket, service and
 * weight; the right half takes the dates, totals, payment and two statuses; a table of orders and
 * a row of buttons sit below. Customer, paket and existing orders are picked from modal search
 * dialogs, whose returned rows are copied into fields, while Hitung and Enter in Bayar call the
 * controller's calculations. Everything goes through PenerimaanController, built with this frame;
 * the getters give it the inputs, with the date pickers exposed as their text editors. At open the
 * constructor calls idIncrement, isiLayanan and tampilTabel, in that order.
 */
package org.velrefen.view;

import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JTextFieldDateEditor;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.PenerimaanController;

public class FormPenerimaan extends JFrame {
    private final JTextField txtOrder = new JTextField(12);
    private final JTextField txtPelanggan = new JTextField();
    private final JTextField txtNama = new JTextField();
    private final JTextField txtIDPaket = new JTextField();
    private final JTextField txtNamaPaket = new JTextField();
    private final JTextField txtHarga = new JTextField();
    private final JComboBox<String> cboLayanan = new JComboBox<>();
    private final JTextField txtBerat = new JTextField();
    private final JTextField txtTotalBayar = new JTextField();
    private final JTextField txtBayar = new JTextField();
    private final JTextField txtSisa = new JTextField();
    private final JDateChooser dcoMasuk = new JDateChooser();
    private final JDateChooser dcoKeluar = new JDateChooser();
    private final JComboBox<String> cboStatus = new JComboBox<>(new String[]{"Lunas", "Belum Lunas"});
    private final JComboBox<String> cboCucian = new JComboBox<>(new String[]{"Proses", "Selesai", "Diambil"});
    /**
     * Ten columns, one per Penerimaan field, from noOrder to statuscucian in declaration order.
     */
    private final JTable tabelPenerimaan = Tampilan.tabel("No Order", "ID Pelanggan", "Nama", "Tgl Masuk",
            "Tgl Keluar", "Total", "Bayar", "Sisa", "Status", "Cucian");
    PenerimaanController controller;

    public FormPenerimaan() {
        super("Penerimaan Cucian");
        controller = new PenerimaanController(this);
        // Both pickers use the yyyy-MM-dd pattern, so their editor text, which the getters expose,
        // is a four-digit year, then a two-digit month and day.
        dcoMasuk.setDateFormatString("yyyy-MM-dd");
        dcoKeluar.setDateFormatString("yyyy-MM-dd");
        // A JTextField fires its action on Enter, so hitungSisa runs when Enter is pressed in
        // Bayar, not on each keystroke.
        txtBayar.addActionListener(e -> controller.hitungSisa());
        JPanel tombol = new JPanel();
        // Simpan is the only button that also lists idIncrement, the same call the constructor
        // makes at open, placed after insert and tampilTabel.
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel, controller::idIncrement);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        Tampilan.tombol(tombol, "Bersih", controller::bersihForm);
        Tampilan.tombol(tombol, "Cari Order", () -> {
            // The dialog is modal, so pilihBaris returns only after it closes; null means nothing
            // was picked, and the form is left unchanged.
            Object[] order = new DialogPenerimaan(this).pilihBaris();
            if (order != null) {
                // order[0] is the No Order column, the first of DialogPenerimaan's five.
                controller.tampilPenerimaan(order[0].toString());
            }
        });
        Tampilan.klik(tabelPenerimaan, 1, controller::pilihTabel);
        // A one-row, two-column grid places the two groups of inputs side by side.
        JPanel isian = new JPanel(new GridLayout(1, 2));
        // Each Cari button passes its dialog's chosen row and the target fields to Tampilan.isi.
        // DialogPelanggan's two columns are ID and Nama, and DialogPaket's three are ID, Nama and
        // Harga, in the same order as the fields listed.
        isian.add(Tampilan.isian("No Order", txtOrder,
                "ID Pelanggan", Tampilan.dengan(txtPelanggan, Tampilan.tombol(null, "Cari",
                        () -> Tampilan.isi(new DialogPelanggan(this).pilihBaris(), txtPelanggan, txtNama))),
                "Nama", txtNama,
                "ID Paket", Tampilan.dengan(txtIDPaket, Tampilan.tombol(null, "Cari",
                        () -> Tampilan.isi(new DialogPaket(this).pilihBaris(), txtIDPaket, txtNamaPaket, txtHarga))),
                "Nama Paket", txtNamaPaket, "Harga", txtHarga, "Layanan", cboLayanan,
                "Berat (kg)", Tampilan.dengan(txtBerat, Tampilan.tombol(null, "Hitung", controller::hitung))));
        isian.add(Tampilan.isian("Tgl Masuk", dcoMasuk, "Tgl Keluar", dcoKeluar, "Total Bayar", txtTotalBayar,
                "Bayar", txtBayar, "Sisa", txtSisa, "Status", cboStatus, "Cucian", cboCucian));
        setContentPane(Tampilan.susun(isian, tabelPenerimaan, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(900, 600);
        // These three calls run after setContentPane, so every component exists when the
        // controller is first called.
        controller.idIncrement();
        controller.isiLayanan();
        controller.tampilTabel();
    }

    public JTextField getTxtOrder() {
        return txtOrder;
    }

    public JTextField getTxtPelanggan() {
        return txtPelanggan;
    }

    public JTextField getTxtNama() {
        return txtNama;
    }

    public JTextField getTxtIDPaket() {
        return txtIDPaket;
    }

    public JTextField getTxtNamaPaket() {
        return txtNamaPaket;
    }

    public JTextField getTxtHarga() {
        return txtHarga;
    }

    public JComboBox<String> getCboLayanan() {
        return cboLayanan;
    }

    public JTextField getTxtBerat() {
        return txtBerat;
    }

    public JTextField getTxtTotalBayar() {
        return txtTotalBayar;
    }

    public JTextField getTxtBayar() {
        return txtBayar;
    }

    public JTextField getTxtSisa() {
        return txtSisa;
    }

    /** The date's text editor, whose text is the chosen date as yyyy-MM-dd. */
    public JTextFieldDateEditor getDcoMasuk() {
        return (JTextFieldDateEditor) dcoMasuk.getDateEditor();
    }

    /**
     * Same cast as getDcoMasuk; it holds because the chooser keeps its default text-field editor,
     * which this class never replaces.
     */
    public JTextFieldDateEditor getDcoKeluar() {
        return (JTextFieldDateEditor) dcoKeluar.getDateEditor();
    }

    public JComboBox<String> getCboStatus() {
        return cboStatus;
    }

    public JComboBox<String> getCboCucian() {
        return cboCucian;
    }

    public JTable getTabelPenerimaan() {
        return tabelPenerimaan;
    }
}
