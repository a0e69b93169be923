/*
 * Builds the payslip report window: an employee id filled from DialogPegawai, a month chosen by
 * name and a year typed as text, with Tampilkan running the controller's viewLaporan, which reads
 * all three through the getters.
 */
package org.velrefen.view;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.velrefen.controller.PenggajianController;

public class FormSlipGaji extends JFrame {
    private final JTextField txtID = new JTextField(10);
    private final JComboBox<String> cboBulan = Laporan.cboBulan();
    private final JTextField txtTahun = new JTextField(6);
    PenggajianController controller;

    public FormSlipGaji() {
        super("Slip Gaji");
        // Created before susun, since the bound reference controller::viewLaporan is evaluated
        // there.
        controller = new PenggajianController(this);
        Laporan.susun(this, controller::viewLaporan, "ID Pegawai", Tampilan.dengan(txtID, Tampilan.tombol(null,
                "Cari", () -> Tampilan.isi(new DialogPegawai(this).pilihBaris(), txtID))),
                "Bulan", cboBulan, "Tahun", txtTahun);
    }

    public JTextField getTxtID() {
        return txtID;
    }

    public JComboBox<String> getCboBulan() {
        return cboBulan;
    }

    public JTextField getTxtTahun() {
        return txtTahun;
    }
}
