/*
 * Gives every report window the same arrangement and the same month names, so their forms differ
 * only in the fields they pass in.
 */
package org.velrefen.view;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Layout shared by the report screens: their fields, if any, above a button that shows the report.
 */
class Laporan {
    /**
     * Ordered January to December, so a selected index plus one is the month's number.
     */
    static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus",
        "September", "Oktober", "November", "Desember"};

    static JComboBox<String> cboBulan() {
        return new JComboBox<>(BULAN);
    }

    static void susun(JFrame form, Runnable tampilkan, Object... labelKomponen) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(Tampilan.isian(labelKomponen), BorderLayout.NORTH);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Tampilkan", tampilkan);
        p.add(tombol, BorderLayout.SOUTH);
        form.setContentPane(p);
        form.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // pack sizes the window to its few fields, where the entry screens set a fixed size
        // instead.
        form.pack();
    }
}
