/*
 * Tests each report screen end to end: rows are put into the database with db, the form is opened
 * with buka, Tampilkan is clicked, and the filled report is read back from the JasperViewer window
 * that opens. Comparing its detail texts with expected lists shows which rows each filter keeps
 * and how coded columns are printed.
 */
package org.velrefen.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.velrefen.view.Uji.*;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

import org.junit.jupiter.api.Test;

/** Each report screen's button opens its report in JasperViewer on the database's rows. */
class LaporanTest {
    /**
     * Dates are spread so the Desember 2026 filter keeps only P001; the last two codes print as 1
     * Belum Lunas, 0 Lunas and 0 Proses, 1 Selesai, 2 Diambil.
     */
    static final String PESANAN = "insert into penerimaan values"
            + "('P001','C01','Ani','2026-12-01','2026-12-03',21000,15000,6000,1,0),"
            + "('P002','C02','Budi','2026-11-05','2026-11-06',14000,14000,0,0,2),"
            + "('P003','C01','Ani','2025-12-10','2025-12-12',7000,7000,0,0,1)";

    /**
     * Clicks Tampilkan, closes the JasperViewer window that opens and gives the texts of its
     * detail rows, those after the title and the kolom column headers.
     */
    static List<String> tampilkan(JFrame f, int kolom) throws Exception {
        klik(f, "Tampilkan");
        for (Window w : Window.getWindows()) {
            // isShowing skips viewer windows already disposed by earlier calls, which
            // Window.getWindows can still list.
            if (w instanceof JasperViewer v && v.isShowing()) {
                // Reads the report through the private fields viewer and viewerContext by
                // reflection, so this depends on those JasperReports field names.
                Field viewer = JasperViewer.class.getDeclaredField("viewer");
                Field konteks = JRViewer.class.getDeclaredField("viewerContext");
                viewer.setAccessible(true);
                konteks.setAccessible(true);
                JasperPrint print = ((JRViewerController) konteks.get(viewer.get(v))).getJasperPrint();
                // Both windows are closed before the texts are read, so a failure below leaves
                // none open for later tests.
                v.dispose();
                f.dispose();
                List<String> teks = new ArrayList<>();
                for (JRPrintPage halaman : print.getPages()) {
                    for (JRPrintElement e : halaman.getElements()) {
                        // Every element is cast to JRPrintText, so a report holding a line or
                        // image would throw ClassCastException here.
                        teks.add(((JRPrintText) e).getFullText());
                    }
                }
                // Elements of all pages are joined, so skipping one title and kolom headers works
                // only when they appear once, at the start.
                return teks.subList(1 + kolom, teks.size());
            }
        }
        throw new AssertionError("JasperViewer did not open");
    }

    @Test
    void laporanPelanggan() throws Exception {
        db("insert into pelanggan values('C01','Ani','Jl. Mawar','0811'),('C02','Budi','Jl. Melati','0822')");
        assertEquals(List.of("C01", "Ani", "Jl. Mawar", "0811", "C02", "Budi", "Jl. Melati", "0822"),
                tampilkan(buka(FormLaporanPelanggan::new), 4));
    }

    @Test
    void laporanPenerimaan() throws Exception {
        db(PESANAN);
        assertEquals(List.of("P001", "C01", "Ani", "2026-12-01", "2026-12-03", "21000", "15000", "6000", "Belum Lunas",
                "Proses", "P002", "C02", "Budi", "2026-11-05", "2026-11-06", "14000", "14000", "0", "Lunas", "Diambil",
                "P003", "C01", "Ani", "2025-12-10", "2025-12-12", "7000", "7000", "0", "Lunas", "Selesai"),
                tampilkan(buka(FormLaporanPenerimaan::new), 10));
    }

    @Test
    void laporanPenerimaanSebulan() throws Exception {
        db(PESANAN);
        FormLaporanPenerimaanPerTanggal f = buka(FormLaporanPenerimaanPerTanggal::new);
        isi(f.getCboBulan(), "Desember", f.getTxtTahun(), "2026");
        assertEquals(List.of("P001", "C01", "Ani", "2026-12-01", "2026-12-03", "21000", "15000", "6000", "Belum Lunas",
                "Proses"), tampilkan(f, 10));
    }

    @Test
    void slipGajiSatuPegawaiSebulan() throws Exception {
        // Only G001 matches E01, Desember and 2026: G002 differs in month, G003 in employee and
        // G004 in year.
        db("insert into penggajian values('G001','12','2026','E01','Ani','J01','Manager',3000000,500000,250000,3750000),"
                + "('G002','11','2026','E01','Ani','J01','Manager',3000000,500000,0,3500000),"
                + "('G003','12','2026','E02','Budi','J02','Kasir',2000000,300000,100000,2400000),"
                + "('G004','12','2025','E01','Ani','J01','Manager',2800000,500000,0,3300000)");
        FormSlipGaji f = buka(FormSlipGaji::new);
        isi(f.getTxtID(), "E01", f.getCboBulan(), "Desember", f.getTxtTahun(), "2026");
        assertEquals(List.of("Ani", "Manager", "3000000", "500000", "250000", "3750000"), tampilkan(f, 6));
    }
}
