/*
 * A customer report window whose layout Laporan.susun builds, with PelangganController.viewLaporan
 * as its action.
 */
package org.velrefen.view;

import javax.swing.JFrame;

import org.velrefen.controller.PelangganController;

public class FormLaporanPelanggan extends JFrame {
    PelangganController controller;

    public FormLaporanPelanggan() {
        super("Laporan Pelanggan");
        controller = new PelangganController(this);
        Laporan.susun(this, controller::viewLaporan);
    }
}
