/*
 * Edits employee rows: seven inputs, two of them combo boxes, above a table with one column per
 * Pegawai field, plus Simpan, Ubah, Hapus and Bersih buttons bound to PegawaiController. The
 * constructor builds the controller with this frame, wires the buttons and the table click, lays
 * everything out, then calls isiJabatan and tampilTabel. The getters give the controller access to
 * the inputs.
 */
package org.velrefen.view;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.PegawaiController;

public class FormPegawai extends JFrame {
    private final JTextField txtId = new JTextField(15);
    private final JTextField txtNama = new JTextField();
    /**
     * Gender is limited to these two strings.
     */
    private final JComboBox<String> cboJenis = new JComboBox<>(new String[]{"Laki-laki", "Perempuan"});
    private final JTextField txAlamat = new JTextField();
    private final JTextField txtEmail = new JTextField();
    private final JTextField txtNo = new JTextField();
    /**
     * Starts empty; isiJabatan is called in the constructor after layout.
     */
    private final JComboBox<String> cboJabatan = new JComboBox<>();
    /**
     * Seven columns, one per input and in the same order, from ID Pegawai to ID Jabatan.
     */
    private final JTable tablePegawai = Tampilan.tabel("ID Pegawai", "Nama", "Jenis Kelamin", "Alamat",
            "Email", "No Telp", "ID Jabatan");
    PegawaiController controller;

    public FormPegawai() {
        super("Data Pegawai");
        // Created before the buttons, because each method reference below is bound to it when
        // evaluated.
        controller = new PegawaiController(this);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        Tampilan.tombol(tombol, "Bersih", controller::bersihForm);
        Tampilan.klik(tablePegawai, 1, controller::pilihTabel);
        setContentPane(Tampilan.susun(Tampilan.isian("ID Pegawai", txtId, "Nama", txtNama,
                "Jenis Kelamin", cboJenis, "Alamat", txAlamat, "Email", txtEmail, "No Telp", txtNo,
                "Jabatan", cboJabatan), tablePegawai, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(700, 500);
        // Both calls come after setContentPane, so the components are laid out before any data
        // reaches them.
        controller.isiJabatan();
        controller.tampilTabel();
    }

    public JTextField getTxtId() {
        return txtId;
    }

    public JTextField getTxtNama() {
        return txtNama;
    }

    public JComboBox<String> getCboJenis() {
        return cboJenis;
    }

    public JTextField getTxAlamat() {
        return txAlamat;
    }

    public JTextField getTxtEmail() {
        return txtEmail;
    }

    public JTextField getTxtNo() {
        return txtNo;
    }

    public JComboBox<String> getCboJabatan() {
        return cboJabatan;
    }

    public JTable getTablePegawai() {
        return tablePegawai;
    }
}
