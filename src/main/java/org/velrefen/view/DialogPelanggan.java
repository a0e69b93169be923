/*
 * Specializes the search dialog for customers, with ID and name columns, searched through
 * PelangganController.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JTable;

import org.velrefen.controller.PelangganController;

public class DialogPelanggan extends DialogCari {
    PelangganController controller;

    public DialogPelanggan(Window owner) {
        super(owner, "Cari Pelanggan", "ID Pelanggan", "Nama");
        controller = new PelangganController(this);
        // The controller exists before this line, because cariDengan calls viewDialogPelanggan
        // immediately.
        cariDengan(controller::viewDialogPelanggan);
    }

    public JTable getTabelPelanggan() {
        return getTabel();
    }
}
