/*
 * Drives the Swing screens from the test thread and checks their effects in the database. Every
 * read or change of a component goes through edt, which runs the work on the event thread and
 * waits for it. A daemon thread started when the class loads closes each JOptionPane dialog that
 * appears, so clicks that show a message do not block the test. db resets the tables through
 * Koneksi before a test, and baca and baris turn query rows and table rows into strings joined by
 * | for comparison.
 */
package org.velrefen.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.velrefen.koneksi.Koneksi;

/**
 * Test helper: drives the screens as a user would, answers the JOptionPane dialogs (Yes or No as
 * set in jawaban, OK otherwise) and reads the database.
 */
class Uji {
    /**
     * Volatile because the test thread sets it and the answering thread reads it; it applies only
     * to Yes/No dialogs, and every other option type gets OK.
     */
    static volatile int jawaban = JOptionPane.YES_OPTION;

    static {
        // Every 50 ms it scans all windows for a showing dialog whose content pane starts with a
        // JOptionPane that has no value yet. Setting the value on the event thread closes the
        // dialog and releases the call that opened it.
        Thread penjawab = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog d && d.isShowing() && d.getContentPane().getComponentCount() > 0
                            && d.getContentPane().getComponent(0) instanceof JOptionPane p
                            && p.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
                        SwingUtilities.invokeLater(() -> p.setValue(p.getOptionType() == JOptionPane.YES_NO_OPTION
                                ? jawaban : JOptionPane.OK_OPTION));
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Interruption is the only way out of the loop.
                    return;
                }
            }
        });
        // Daemon, so the endless loop does not keep the JVM running after the tests end.
        penjawab.setDaemon(true);
        penjawab.start();
    }

    interface Langkah {
        void jalan() throws Exception;
    }

    /** The texts of the fields joined by |. */
    static String teks(JTextComponent... isian) throws Exception {
        return edt(() -> {
            // Needs at least one field: with none, isian[0] throws. For fields holding "a" and "b"
            // the result is "a|b".
            StringBuilder b = new StringBuilder(isian[0].getText());
            for (int i = 1; i < isian.length; i++) {
                b.append('|').append(isian[i].getText());
            }
            return b.toString();
        });
    }

    /**
     * The one-slot array carries the result out of the lambda. A failure inside kerja comes back
     * wrapped by invokeAndWait. invokeAndWait throws if called on the event thread, so this must
     * be called from the test thread.
     */
    static <T> T edt(Callable<T> kerja) throws Exception {
        Object[] hasil = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                hasil[0] = kerja.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return (T) hasil[0];
    }

    /** Opens a screen on the event thread, as a menu item does. */
    static <T extends Window> T buka(Callable<T> layar) throws Exception {
        return edt(() -> {
            T w = layar.call();
            w.setVisible(true);
            return w;
        });
    }

    /** Empties the tables, then runs the given inserts. */
    static void db(String... sql) throws Exception {
        // All seven tables are emptied before the inserts, so each test sees only its own rows.
        // The inserts then run in the order given.
        Statement s = new Koneksi().getKoneksi().createStatement();
        for (String t : new String[]{"pelanggan", "pegawai", "paket", "layanan", "gaji", "penerimaan", "penggajian"}) {
            s.executeUpdate("delete from " + t);
        }
        for (String q : sql) {
            s.executeUpdate(q);
        }
    }

    /** The rows of a query, each as its columns joined by |. */
    static List<String> baca(String sql) throws Exception {
        // An empty result gives an empty list. A SQL NULL is appended as "null", so a row (1,
        // NULL) reads "1|null".
        ResultSet rs = new Koneksi().getKoneksi().createStatement().executeQuery(sql);
        List<String> hasil = new ArrayList<>();
        while (rs.next()) {
            StringBuilder b = new StringBuilder(rs.getString(1));
            for (int k = 2; k <= rs.getMetaData().getColumnCount(); k++) {
                b.append('|').append(rs.getString(k));
            }
            hasil.add(b.toString());
        }
        return hasil;
    }

    static List<String> baris(JTable t) throws Exception {
        return edt(() -> {
            List<String> hasil = new ArrayList<>();
            for (int r = 0; r < t.getRowCount(); r++) {
                // String.valueOf keeps a null first cell from failing and writes it as "null", the
                // same as the later cells.
                StringBuilder b = new StringBuilder(String.valueOf(t.getValueAt(r, 0)));
                for (int k = 1; k < t.getColumnCount(); k++) {
                    b.append('|').append(t.getValueAt(r, k));
                }
                hasil.add(b.toString());
            }
            return hasil;
        });
    }

    /** Fills fields and combos, given as pairs: component, value. */
    static void isi(Object... pasangan) throws Exception {
        edt(() -> {
            // Values come in pairs, so an odd count throws on the missing value. Text values go
            // through toString, so numbers can be passed directly.
            for (int i = 0; i < pasangan.length; i += 2) {
                if (pasangan[i] instanceof JComboBox<?> c) {
                    c.setSelectedItem(pasangan[i + 1]);
                } else {
                    ((JTextComponent) pasangan[i]).setText(pasangan[i + 1].toString());
                }
            }
            return null;
        });
    }

    /**
     * ke counts from zero, in depth-first order of the component tree. It throws if fewer buttons
     * carry that text.
     */
    static AbstractButton tombol(Container c, String teks, int ke) {
        List<AbstractButton> semua = new ArrayList<>();
        kumpulkan(c, teks, semua);
        return semua.get(ke);
    }

    private static void kumpulkan(Container c, String teks, List<AbstractButton> semua) {
        for (Component k : c.getComponents()) {
            // A button whose text matches is not searched inside. Any other container, including a
            // button with other text, is.
            if (k instanceof AbstractButton b && teks.equals(b.getText())) {
                semua.add(b);
            } else if (k instanceof Container isi) {
                kumpulkan(isi, teks, semua);
            }
        }
    }

    /** Clicks the button and waits for what it does, its message dialogs answered. */
    static void klik(Container c, String teks) throws Exception {
        edt(() -> {
            // If the click shows a modal dialog, this waits until the answering thread closes it.
            tombol(c, teks, 0).doClick();
            return null;
        });
    }

    /** Clicks the ke-th button named teks, which opens a search dialog, and gives that dialog. */
    static DialogCari cari(Container c, String teks, int ke) throws Exception {
        AbstractButton b = tombol(c, teks, ke);
        // The search dialog stays open, so clicking through invokeAndWait would block. Instead the
        // click is queued, and the loop polls for up to 200 × 50 ms, or 10 s.
        SwingUtilities.invokeLater(b::doClick);
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof DialogCari d && d.isShowing()) {
                    return d;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no search dialog opened");
    }

    /** Clicks a row of the table, twice for a double-click, and waits until the click is handled. */
    static void pilih(JTable t, int baris, int kali) throws Exception {
        edt(() -> {
            // The row is selected first so a handler that reads the selection sees it. The click
            // lands 5 px from the left and 2 px below the top of the row.
            t.setRowSelectionInterval(baris, baris);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5,
                    t.getCellRect(baris, 0, true).y + 2, kali, false));
            return null;
        });
        // This empty round trip waits for any work the click handler queued on the event thread to
        // run before returning.
        edt(() -> null);
    }
}
