/*
 * Specializes the search dialog for orders, with number, name, total, paid and remainder columns,
 * searched through PenerimaanController.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JTable;

import org.velrefen.controller.PenerimaanController;

public class DialogPenerimaan extends DialogCari {
    PenerimaanController controller;

    public DialogPenerimaan(Window owner) {
        super(owner, "Cari Penerimaan", "No Order", "Nama", "Total", "Bayar", "Sisa");
        controller = new PenerimaanController(this);
        // The search runs at once, so the controller must be created before this line.
        cariDengan(controller::viewDialogPenerimaan);
    }

    public JTable getTabelPenerimaan() {
        return getTabel();
    }
}
