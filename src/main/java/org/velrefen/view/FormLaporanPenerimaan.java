/*
 * A receipts report window built by Laporan.susun, with PenerimaanController.viewLaporan passed as
 * its action.
 */
package org.velrefen.view;

import javax.swing.JFrame;

import org.velrefen.controller.PenerimaanController;

public class FormLaporanPenerimaan extends JFrame {
    PenerimaanController controller;

    public FormLaporanPenerimaan() {
        super("Laporan Penerimaan");
        controller = new PenerimaanController(this);
        Laporan.susun(this, controller::viewLaporan);
    }
}
