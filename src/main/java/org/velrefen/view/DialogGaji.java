/*
 * Specializes the search dialog for jabatan pay rows, with five columns from ID Jabatan to Bonus,
 * searched through GajiController.viewDialog.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JTable;

import org.velrefen.controller.GajiController;

public class DialogGaji extends DialogCari {
    GajiController controller;

    public DialogGaji(Window owner) {
        super(owner, "Cari Jabatan", "ID Jabatan", "Jabatan", "Gaji Pokok", "Tunjangan Intensif", "Bonus");
        controller = new GajiController(this);
        // The controller is created first, because cariDengan calls viewDialog straight away.
        cariDengan(controller::viewDialog);
    }

    public JTable getTabelGaji() {
        return getTabel();
    }
}
