/*
 * Builds the payroll entry window and hands all of its behaviour to a PenggajianController made
 * with this frame, which reads and writes the fields through the getters below. Simpan, Ubah and
 * Hapus each run their controller action and then tampilTabel, so the table is reloaded after
 * every change, while Bersih only clears. The two Cari buttons open DialogPegawai or DialogGaji
 * and copy the chosen row into the fields beside them in column order. The constructor ends by
 * filling in the next kode and loading the table, so both are ready when the window first shows.
 */
package org.velrefen.view;

import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JYearChooser;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.velrefen.controller.PenggajianController;

public class FormPenggajian extends JFrame {
    private final JTextField txtKode = new JTextField(12);
    /**
     * Months here count from zero: the tests set 10 and the saved row reads "11", set 2 and it
     * reads "03".
     */
    private final JMonthChooser mcoBulan = new JMonthChooser();
    private final JYearChooser ycoTahun = new JYearChooser();
    private final JTextField txtIDPeg = new JTextField();
    private final JTextField txtNamaPeg = new JTextField();
    private final JTextField txtIDJabatan = new JTextField();
    private final JTextField txtNamaJabatan = new JTextField();
    private final JTextField txtGajiPokok = new JTextField();
    private final JTextField txtTunjIntensif = new JTextField();
    private final JTextField txtBonus = new JTextField();
    private final JTextField txtJumlah = new JTextField();
    /**
     * Shows six of the saved columns; the ids and the three pay parts are kept in the fields and
     * the database but not listed here.
     */
    private final JTable tabelPenggajian = Tampilan.tabel("Kode", "Bulan", "Tahun", "Nama Pegawai", "Jabatan",
            "Jumlah");
    PenggajianController controller;

    public FormPenggajian() {
        super("Penggajian");
        // Must come before the buttons: controller::insert and the other bound references read the
        // field when evaluated and would throw NullPointerException if it were still null.
        controller = new PenggajianController(this);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Simpan", controller::insert, controller::tampilTabel);
        Tampilan.tombol(tombol, "Ubah", controller::update, controller::tampilTabel);
        Tampilan.tombol(tombol, "Hapus", controller::delete, controller::tampilTabel);
        Tampilan.tombol(tombol, "Bersih", controller::bersih);
        // The DialogGaji row fills five fields in column order, e.g. J02, Kasir, 2000000, 300000,
        // 100000; a new dialog is built on every click of Cari.
        setContentPane(Tampilan.susun(Tampilan.isian("Kode", txtKode, "Bulan", mcoBulan, "Tahun", ycoTahun,
                "ID Pegawai", Tampilan.dengan(txtIDPeg, Tampilan.tombol(null, "Cari",
                        () -> Tampilan.isi(new DialogPegawai(this).pilihBaris(), txtIDPeg, txtNamaPeg))),
                "Nama Pegawai", txtNamaPeg,
                "ID Jabatan", Tampilan.dengan(txtIDJabatan, Tampilan.tombol(null, "Cari",
                        () -> Tampilan.isi(new DialogGaji(this).pilihBaris(), txtIDJabatan, txtNamaJabatan,
                                txtGajiPokok, txtTunjIntensif, txtBonus))),
                "Jabatan", txtNamaJabatan, "Gaji Pokok", txtGajiPokok, "Tunjangan Intensif", txtTunjIntensif,
                "Bonus", txtBonus,
                "Jumlah", Tampilan.dengan(txtJumlah, Tampilan.tombol(null, "Hitung", controller::hitungJumlah))),
                tabelPenggajian, tombol));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(650, 650);
        controller.idIncrement();
        controller.tampilTabel();
    }

    public JTextField getTxtKode() {
        return txtKode;
    }

    public JMonthChooser getMcoBulan() {
        return mcoBulan;
    }

    public JYearChooser getYcoTahun() {
        return ycoTahun;
    }

    public JTextField getTxtIDPeg() {
        return txtIDPeg;
    }

    public JTextField getTxtNamaPeg() {
        return txtNamaPeg;
    }

    public JTextField getTxtIDJabatan() {
        return txtIDJabatan;
    }

    public JTextField getTxtNamaJabatan() {
        return txtNamaJabatan;
    }

    public JTextField getTxtGajiPokok() {
        return txtGajiPokok;
    }

    public JTextField getTxtTunjIntensif() {
        return txtTunjIntensif;
    }

    public JTextField getTxtBonus() {
        return txtBonus;
    }

    public JTextField getTxtJumlah() {
        return txtJumlah;
    }

    public JTable getTabelPenggajian() {
        return tabelPenggajian;
    }
}
