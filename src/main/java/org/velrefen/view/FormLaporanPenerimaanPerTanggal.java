/*
 * A receipts report window filtered by month and year. Laporan.susun lays out the month combo and
 * the year field and is given viewLaporanPerTgl as its action.
 */
package org.velrefen.view;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.velrefen.controller.PenerimaanController;

public class FormLaporanPenerimaanPerTanggal extends JFrame {
    private final JComboBox<String> cboBulan = Laporan.cboBulan();
    /**
     * The year is free text, six columns wide; nothing here checks that it is a number.
     */
    private final JTextField txtTahun = new JTextField(6);
    PenerimaanController controller;

    public FormLaporanPenerimaanPerTanggal() {
        super("Laporan Penerimaan per Bulan");
        controller = new PenerimaanController(this);
        Laporan.susun(this, controller::viewLaporanPerTgl, "Bulan", cboBulan, "Tahun", txtTahun);
    }

    public JComboBox<String> getCboBulan() {
        return cboBulan;
    }

    public JTextField getTxtTahun() {
        return txtTahun;
    }
}
