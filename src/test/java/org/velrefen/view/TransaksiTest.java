/*
 * Tests the transaction screens: search dialogs that filter and fill fields, an order taken from
 * entry through payment to deletion, a payroll row saved, changed and deleted, and the rules for
 * the next number and for the remainder and status. The Uji helpers reach dialogs by button text
 * and position, fill fields, read tables and run reads on the Swing event thread through edt.
 */
package org.velrefen.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.velrefen.view.Uji.*;

import java.awt.Container;
import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The search dialogs, the penerimaan and penggajian screens, and the rules they rest on. */
class TransaksiTest {

    /** Opens the search dialog behind the ke-th Cari button, filters it and double-clicks the first row. */
    static void cariDanPilih(Container f, String tombol, int ke, String filter, List<String> harap) throws Exception {
        // ke counts buttons with the same text, so 0 and 1 are the first and second Cari in layout
        // order.
        DialogCari d = cari(f, tombol, ke);
        isi(d.getTxtFilter(), filter);
        // The filter matches part of an id or a name, e.g. Bu keeps only Budi and K01 only that
        // package; an empty filter keeps every row.
        assertEquals(harap, baris(d.getTabel()));
        pilih(d.getTabel(), 0, 2);
        // The double click must both pick the row and close the dialog.
        assertFalse(d.isShowing());
    }

    static void bayar(FormPenerimaan f, String bayar) throws Exception {
        isi(f.getTxtBayar(), bayar);
        edt(() -> {
            // Setting text alone is not enough; firing the field's action, as Enter would, is what
            // recomputes sisa and status.
            f.getTxtBayar().postActionEvent();
            return null;
        });
    }

    static String sisaDanStatus(FormPenerimaan f) throws Exception {
        return teks(f.getTxtSisa()) + "|" + edt(() -> f.getCboStatus().getSelectedItem());
    }

    @Test
    void dialogMenyaringDanMengisiForm() throws Exception {
        db("insert into pelanggan values('C01','Ani','Jl. Mawar','0811'),('C02','Budi','Jl. Melati','0822')",
                "insert into paket values('K01','Paket Ekonomi',7000),('K02','Paket Keluarga',15000)",
                "insert into pegawai values('E01','Ani','Perempuan','','','','J01'),('E02','Budi','Laki-laki','','','','J02')",
                "insert into gaji values('J01','Manager',3000000,500000,250000),('J02','Kasir',2000000,300000,100000)");
        FormPenerimaan p = buka(FormPenerimaan::new);
        cariDanPilih(p, "Cari", 0, "Bu", List.of("C02|Budi"));
        cariDanPilih(p, "Cari", 1, "K01", List.of("K01|Paket Ekonomi|7000"));
        assertEquals("C02|Budi|K01|Paket Ekonomi|7000",
                teks(p.getTxtPelanggan(), p.getTxtNama(), p.getTxtIDPaket(), p.getTxtNamaPaket(), p.getTxtHarga()));
        FormPenggajian g = buka(FormPenggajian::new);
        cariDanPilih(g, "Cari", 0, "E02", List.of("E02|Budi"));
        cariDanPilih(g, "Cari", 1, "Kas", List.of("J02|Kasir|2000000|300000|100000"));
        assertEquals("E02|Budi|J02|Kasir|2000000|300000|100000", teks(g.getTxtIDPeg(), g.getTxtNamaPeg(),
                g.getTxtIDJabatan(), g.getTxtNamaJabatan(), g.getTxtGajiPokok(), g.getTxtTunjIntensif(), g.getTxtBonus()));
        FormSlipGaji s = buka(FormSlipGaji::new);
        cariDanPilih(s, "Cari", 0, "", List.of("E01|Ani", "E02|Budi"));
        // Only the ID field is filled, though the dialog row also holds the name.
        assertEquals("E01", teks(s.getTxtID()));
        p.dispose();
        g.dispose();
        s.dispose();
    }

    @Test
    void penerimaanDariPelangganSampaiLunas() throws Exception {
        db("insert into pelanggan values('C01','Ani','Jl. Mawar','0811')",
                "insert into paket values('K01','Paket Ekonomi',7000)", "insert into layanan values('L01','Cuci Kering')");
        FormPenerimaan f = buka(FormPenerimaan::new);
        assertEquals("P001", teks(f.getTxtOrder()));
        // Layanan items join id and name with a space, not the dash used by the jabatan combo.
        assertEquals("L01 Cuci Kering", edt(() -> f.getCboLayanan().getItemAt(0)));
        cariDanPilih(f, "Cari", 0, "", List.of("C01|Ani"));
        cariDanPilih(f, "Cari", 1, "", List.of("K01|Paket Ekonomi|7000"));
        isi(f.getTxtBerat(), "3");
        klik(f, "Hitung");
        // Berat 3 times the package price 7000 gives 21000.
        assertEquals("21000", teks(f.getTxtTotalBayar()));
        edt(() -> {
            f.getDcoMasuk().setDate(Date.valueOf("2026-12-01"));
            f.getDcoKeluar().setDate(Date.valueOf("2026-12-03"));
            return null;
        });
        bayar(f, "15000");
        // 21000 less 15000 paid leaves 6000 and status Belum Lunas.
        assertEquals("6000|Belum Lunas", sisaDanStatus(f));
        klik(f, "Simpan");
        // The row keeps order, customer, dates and amounts, then codes 1 for Belum Lunas and 0 for
        // the first cucian state.
        List<String> baru = List.of("P001|C01|Ani|2026-12-01|2026-12-03|21000|15000|6000|1|0");
        assertEquals(baru, baca("select * from penerimaan"));
        assertEquals(baru, baris(f.getTabelPenerimaan()));
        // Saving moves the form on to the next number.
        assertEquals("P002", teks(f.getTxtOrder()));

        klik(f, "Bersih");
        // After Bersih the Cari Order dialog reloads every field of the saved order, dates
        // included.
        cariDanPilih(f, "Cari Order", 0, "P", List.of("P001|Ani|21000|15000|6000"));
        assertEquals("P001|C01|Ani|2026-12-01|2026-12-03|21000|15000|6000", teks(f.getTxtOrder(), f.getTxtPelanggan(),
                f.getTxtNama(), f.getDcoMasuk(), f.getDcoKeluar(), f.getTxtTotalBayar(), f.getTxtBayar(), f.getTxtSisa()));
        bayar(f, "21000");
        isi(f.getCboCucian(), "Diambil");
        klik(f, "Ubah");
        // Full payment gives sisa 0 and status code 0, and Diambil is stored as 2.
        List<String> lunas = List.of("P001|C01|Ani|2026-12-01|2026-12-03|21000|21000|0|0|2");
        assertEquals(lunas, baca("select * from penerimaan"));
        assertEquals(lunas, baris(f.getTabelPenerimaan()));
        klik(f, "Hapus");
        assertEquals(List.of(), baca("select * from penerimaan"));
        assertEquals(List.of(), baris(f.getTabelPenerimaan()));
        f.dispose();
    }

    @Test
    void penggajianDariPegawaiDanGaji() throws Exception {
        db("insert into pegawai values('E01','Ani','Perempuan','','','','J01')",
                "insert into gaji values('J01','Manager',3000000,500000,250000)");
        FormPenggajian f = buka(FormPenggajian::new);
        assertEquals("G001", teks(f.getTxtKode()));
        cariDanPilih(f, "Cari", 0, "", List.of("E01|Ani"));
        cariDanPilih(f, "Cari", 1, "", List.of("J01|Manager|3000000|500000|250000"));
        klik(f, "Hitung");
        // 3000000 + 500000 + 250000 = 3750000.
        assertEquals("3750000", teks(f.getTxtJumlah()));
        edt(() -> {
            // Months count from zero: 10 is saved as 11 and 2 below as 03, padded to two digits.
            f.getMcoBulan().setMonth(10);
            f.getYcoTahun().setYear(2024);
            return null;
        });
        klik(f, "Simpan");
        assertEquals(List.of("G001|11|2024|E01|Ani|J01|Manager|3000000|500000|250000|3750000"),
                baca("select * from penggajian"));
        // The table shows kode, month, year, names and total, without the ids and pay parts.
        assertEquals(List.of("G001|11|2024|Ani|Manager|3750000"), baris(f.getTabelPenggajian()));

        edt(() -> {
            f.getMcoBulan().setMonth(2);
            f.getYcoTahun().setYear(2025);
            return null;
        });
        klik(f, "Ubah");
        assertEquals(List.of("G001|03|2025|E01|Ani|J01|Manager|3000000|500000|250000|3750000"),
                baca("select * from penggajian"));
        assertEquals(List.of("G001|03|2025|Ani|Manager|3750000"), baris(f.getTabelPenggajian()));
        klik(f, "Hapus");
        assertEquals(List.of(), baca("select * from penggajian"));
        klik(f, "Bersih");
        // Bersih empties the kode as well; it is not refilled with the next number.
        assertEquals("||", teks(f.getTxtKode(), f.getTxtIDPeg(), f.getTxtJumlah()));
        f.dispose();
    }

    @Test
    void nomorBerikutnyaDanStatusSisa() throws Exception {
        // Only the key columns are set, enough for the next number to follow the highest one: P009
        // gives P010 and G009 gives G010.
        db("insert into penerimaan (no_order) values ('P009')", "insert into penggajian (kode) values ('G009')");
        FormPenerimaan f = buka(FormPenerimaan::new);
        assertEquals("P010", teks(f.getTxtOrder()));
        FormPenggajian g = buka(FormPenggajian::new);
        assertEquals("G010", teks(g.getTxtKode()));
        isi(f.getTxtTotalBayar(), "21000");
        bayar(f, "15000");
        assertEquals("6000|Belum Lunas", sisaDanStatus(f));
        // Overpaying 25000 on 21000 gives sisa -4000, still Lunas.
        bayar(f, "25000");
        assertEquals("-4000|Lunas", sisaDanStatus(f));
        bayar(f, "15000");
        // Going back to 15000 and then paying exactly 21000 gives 0 and Lunas, so the status is
        // worked out again on every payment.
        bayar(f, "21000");
        assertEquals("0|Lunas", sisaDanStatus(f));
        f.dispose();
        g.dispose();
        // With P999 and P1000 present the next is P1001, so numbers are compared as numbers, not
        // text, and may grow past three digits.
        db("insert into penerimaan (no_order) values ('P999'),('P1000')", "insert into penggajian (kode) values ('G999'),('G1000')");
        f = buka(FormPenerimaan::new);
        g = buka(FormPenggajian::new);
        assertEquals("P1001|G1001", teks(f.getTxtOrder(), g.getTxtKode()));
        f.dispose();
        g.dispose();
    }
}
