/*
 * Static helpers that build new components on each call and keep no state; the screens combine
 * them, with susun or Laporan.susun placing the panels they return.
 */
package org.velrefen.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Building blocks shared by the hand-written screens: a labelled field panel, a read-only table,
 * buttons that run actions in order, and the usual layout of fields, table and buttons.
 */
class Tampilan {

    static JTable tabel(String... kolom) {
        // The model starts with zero rows and refuses every edit, so rows can be selected but
        // changes go through the form fields.
        return new JTable(new DefaultTableModel(kolom, 0) {
            @Override
            public boolean isCellEditable(int baris, int k) {
                return false;
            }
        });
    }

    /** Rows of a label and its component, given as pairs: "Nama", txtNama, ... */
    static JPanel isian(Object... labelKomponen) {
        // Zero rows lets the grid grow by one row per pair, with the label in the left column and
        // its component in the right.
        JPanel p = new JPanel(new GridLayout(0, 2, 5, 5));
        p.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        for (int i = 0; i < labelKomponen.length; i += 2) {
            p.add(new JLabel(labelKomponen[i].toString()));
            // An odd count throws ArrayIndexOutOfBoundsException here, and a non-Component in a
            // second place throws ClassCastException.
            p.add((Component) labelKomponen[i + 1]);
        }
        return p;
    }

    /** A field with a button beside it, such as an id and its Cari button. */
    static JPanel dengan(JComponent isi, JButton tombol) {
        JPanel p = new JPanel(new BorderLayout(5, 0));
        p.add(isi);
        p.add(tombol, BorderLayout.EAST);
        return p;
    }

    static JButton tombol(JPanel panel, String teks, Runnable... aksi) {
        JButton b = new JButton(teks);
        b.addActionListener(e -> {
            // Runs the actions in the order given, e.g. insert then tampilTabel; an exception in
            // one skips those after it.
            for (Runnable r : aksi) {
                r.run();
            }
        });
        if (panel != null) {
            panel.add(b);
        }
        return b;
    }

    /** Puts a row chosen in a search dialog into the fields, in column order; null puts nothing. */
    static void isi(Object[] baris, JTextField... tujuan) {
        // Copies one column per field and ignores extra columns, so a pegawai row E02, Budi can
        // fill just an id field; more fields than columns would throw.
        for (int i = 0; baris != null && i < tujuan.length; i++) {
            tujuan[i].setText(String.valueOf(baris[i]));
        }
    }

    /** Runs aksi when a row of the table is clicked the given number of times. */
    static void klik(JTable tabel, int jumlahKlik, Runnable aksi) {
        tabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click also fires first with count 1, so a handler for 1 runs on both
                // clicks; the selected-row check ignores clicks when no row is chosen.
                if (e.getClickCount() == jumlahKlik && tabel.getSelectedRow() >= 0) {
                    aksi.run();
                }
            }
        });
    }

    /** Fields on top, the table in the middle and the buttons below. */
    static JPanel susun(JPanel isian, JTable tabel, JPanel tombol) {
        JPanel p = new JPanel(new BorderLayout());
        p.add(isian, BorderLayout.NORTH);
        p.add(new JScrollPane(tabel));
        p.add(tombol, BorderLayout.SOUTH);
        return p;
    }
}
