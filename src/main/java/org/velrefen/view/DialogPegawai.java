/*
 * Specializes the search dialog for employees, with ID and name columns, searched through
 * PegawaiController.viewDialog.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JTable;

import org.velrefen.controller.PegawaiController;

public class DialogPegawai extends DialogCari {
    PegawaiController controller;

    public DialogPegawai(Window owner) {
        super(owner, "Cari Pegawai", "ID Pegawai", "Nama");
        controller = new PegawaiController(this);
        // The controller is made first, because cariDengan calls viewDialog at once.
        cariDengan(controller::viewDialog);
    }

    public JTable getTabelPegawai() {
        return getTabel();
    }
}
