/*
 * Starts the program: main builds and shows the main frame on the Swing event thread, and each
 * menu item, when chosen, creates a new form from its Supplier, centres it over the main frame and
 * shows it.
 */
package org.velrefen.view;

import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The main window: its menus open every screen of the program.
 */
public class MenuUtama extends JFrame {

    public MenuUtama() {
        super("Aplikasi Laundry");
        JMenuBar menuBar = new JMenuBar();
        JMenu master = new JMenu("Master");
        item(master, "Pelanggan", FormPelanggan::new);
        item(master, "Pegawai", FormPegawai::new);
        item(master, "Paket", FormPaket::new);
        item(master, "Layanan", FormLayanan::new);
        item(master, "Gaji", FormGaji::new);
        JMenu transaksi = new JMenu("Transaksi");
        item(transaksi, "Penerimaan", FormPenerimaan::new);
        item(transaksi, "Penggajian", FormPenggajian::new);
        JMenu laporan = new JMenu("Laporan");
        item(laporan, "Pelanggan", FormLaporanPelanggan::new);
        item(laporan, "Penerimaan", FormLaporanPenerimaan::new);
        item(laporan, "Penerimaan per Bulan", FormLaporanPenerimaanPerTanggal::new);
        item(laporan, "Slip Gaji", FormSlipGaji::new);
        menuBar.add(master);
        menuBar.add(transaksi);
        menuBar.add(laporan);
        setJMenuBar(menuBar);
        add(new JLabel("Laundry", SwingConstants.CENTER));
        // Only this frame exits the program; the forms dispose on close, so closing one leaves the
        // menu running.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(800, 500);
        setLocationRelativeTo(null);
    }

    /**
     * form.get() runs on every click, so choosing an item twice opens two windows, each running
     * its own constructor work such as loading its table.
     */
    private void item(JMenu menu, String judul, Supplier<JFrame> form) {
        JMenuItem item = new JMenuItem(judul);
        item.addActionListener(e -> {
            JFrame f = form.get();
            f.setLocationRelativeTo(this);
            f.setVisible(true);
        });
        menu.add(item);
    }

    public static void main(String[] args) {
        // invokeLater puts the creation of the Swing components on the event dispatch thread
        // rather than the main thread.
        SwingUtilities.invokeLater(() -> new MenuUtama().setVisible(true));
    }
}
