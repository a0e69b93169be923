/*
 * Specializes the search dialog for paket rows, with ID, name and price columns, searched through
 * PaketController.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JTable;

import org.velrefen.controller.PaketController;

public class DialogPaket extends DialogCari {
    PaketController controller;

    public DialogPaket(Window owner) {
        super(owner, "Cari Paket", "ID Paket", "Nama", "Harga");
        controller = new PaketController(this);
        // The controller must already exist, because cariDengan runs the search immediately.
        cariDengan(controller::viewDialogPaket);
    }

    public JTable getTabePaket() {
        return getTabel();
    }
}
