/*
 * Gives the search dialogs one shared shape, laid out through Tampilan. A subclass passes its
 * column titles to the constructor and then calls cariDengan with a routine that reads the filter
 * and fills the table. pilihBaris blocks until pilih, or closing the window, ends the dialog. The
 * chosen row travels back as a plain Object array with one entry per table column.
 */
package org.velrefen.view;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A modal search dialog: a filter field over a table. Typing in the filter runs the search again;
 * a double-click or Pilih keeps the chosen row for the form that opened the dialog and closes it.
 */
class DialogCari extends JDialog {
    private final JTextField txtFilter = new JTextField(15);
    private final JTable tabel;
    /**
     * Stays null until pilih finds a selected row; that null is how pilihBaris reports a dialog
     * closed without a choice.
     */
    private Object[] pilihan;

    DialogCari(Window owner, String judul, String... kolom) {
        // APPLICATION_MODAL makes setVisible in pilihBaris block until the dialog is disposed, so
        // the result is ready when the call returns.
        super(owner, judul, ModalityType.APPLICATION_MODAL);
        tabel = Tampilan.tabel(kolom);
        JPanel tombol = new JPanel();
        Tampilan.tombol(tombol, "Pilih", this::pilih);
        Tampilan.klik(tabel, 2, this::pilih);
        setContentPane(Tampilan.susun(Tampilan.isian("Cari", txtFilter), tabel, tombol));
        setSize(500, 350);
        setLocationRelativeTo(owner);
    }

    /** Lists the rows now and again whenever the filter text changes. */
    void cariDengan(Runnable cari) {
        txtFilter.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                cari.run();
            }

            public void removeUpdate(DocumentEvent e) {
                cari.run();
            }

            // A plain text field's document does not fire attribute changes, but the search is
            // rerun here anyway.
            public void changedUpdate(DocumentEvent e) {
                cari.run();
            }
        });
        // Runs the search once right away, so the table is filled before anything is typed. A
        // subclass must therefore create its controller before calling this.
        cari.run();
    }

    private void pilih() {
        int baris = tabel.getSelectedRow();
        // With no row selected, nothing happens and the dialog stays open.
        if (baris >= 0) {
            pilihan = new Object[tabel.getColumnCount()];
            for (int k = 0; k < pilihan.length; k++) {
                // getSelectedRow and getValueAt both work in view indices, so the copied values
                // match what the user sees, even on a sorted table.
                pilihan[k] = tabel.getValueAt(baris, k);
            }
            dispose();
        }
    }

    /** Opens the dialog and waits; gives the chosen row's values, or null when none was chosen. */
    public Object[] pilihBaris() {
        setVisible(true);
        return pilihan;
    }

    public JTable getTabel() {
        return tabel;
    }

    public JTextField getTxtFilter() {
        return txtFilter;
    }
}
