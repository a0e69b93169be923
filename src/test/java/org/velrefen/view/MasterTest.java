/*
 * Runs each master-data form through one cycle in cek: two saves checked against both the database
 * and the table, a row picked back into the form, an edit saved with Ubah, and Hapus answered No
 * and then Yes. The Uji helpers fill fields, click buttons, read tables and set the scripted
 * answer to the confirm dialog, and rows are compared as values joined by a bar.
 */
package org.velrefen.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.velrefen.view.Uji.*;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.IntStream;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/** Each master-data screen adds, lists, picks, edits and deletes its rows through its buttons. */
class MasterTest {

    /**
     * Saves two rows and sees them listed, picks the second into the form, saves the edit made by
     * ubah, keeps the row on No and deletes it on Yes.
     */
    void cek(JFrame f, JTable t, String tabel, Langkah isi1, Langkah isi2, List<String> dua,
            Callable<String> form, String dipilih, Langkah ubah, String diubah) throws Exception {
        isi1.jalan();
        // Saving after each fill makes two separate rows; the lists below expect them in the order
        // they were saved.
        klik(f, "Simpan");
        isi2.jalan();
        klik(f, "Simpan");
        assertEquals(dua, baca("select * from " + tabel));
        // The table must match the database, showing the form reloads it after Simpan.
        assertEquals(dua, baris(t));
        // Selects row index 1, the second row, with a single click, as cariDanPilih passes 2 for a
        // double click.
        pilih(t, 1, 1);
        // dipilih lists only the fields read back as text; combo values are left out, as with
        // paket's name.
        assertEquals(dipilih, form.call());
        ubah.jalan();
        // Ubah must change only the row whose key is in the form, leaving the first row as saved.
        klik(f, "Ubah");
        assertEquals(List.of(dua.get(0), diubah), baca("select * from " + tabel));
        assertEquals(List.of(dua.get(0), diubah), baris(t));
        // With No the row must stay, showing Hapus asks before deleting.
        jawaban = JOptionPane.NO_OPTION;
        klik(f, "Hapus");
        assertEquals(2, baca("select * from " + tabel).size());
        jawaban = JOptionPane.YES_OPTION;
        // With Yes the selected second row goes from both the database and the table.
        klik(f, "Hapus");
        assertEquals(List.of(dua.get(0)), baca("select * from " + tabel));
        assertEquals(List.of(dua.get(0)), baris(t));
        f.dispose();
    }

    @Test
    void pelanggan() throws Exception {
        db();
        FormPelanggan f = buka(FormPelanggan::new);
        cek(f, f.getTabelPelanggan(), "pelanggan",
                () -> isi(f.getTxtIdPelanggan(), "C01", f.getTxtNama(), "Ani", f.getTxtAlamat(), "Jl. Mawar",
                        f.getTxtTelepon(), "0811"),
                () -> isi(f.getTxtIdPelanggan(), "C02", f.getTxtNama(), "Budi", f.getTxtAlamat(), "Jl. Melati",
                        f.getTxtTelepon(), "0822"),
                List.of("C01|Ani|Jl. Mawar|0811", "C02|Budi|Jl. Melati|0822"),
                () -> teks(f.getTxtIdPelanggan(), f.getTxtNama(), f.getTxtAlamat(), f.getTxtTelepon()),
                "C02|Budi|Jl. Melati|0822",
                () -> isi(f.getTxtNama(), "Budi Santoso"), "C02|Budi Santoso|Jl. Melati|0822");
    }

    @Test
    void pegawai() throws Exception {
        // Pegawai needs gaji rows, since its jabatan combo is built from them.
        db("insert into gaji values('J01','Manager',3000000,500000,250000)",
                "insert into gaji values('J02','Kasir',2000000,300000,100000)");
        FormPegawai f = buka(FormPegawai::new);
        cek(f, f.getTablePegawai(), "pegawai",
                () -> isi(f.getTxtId(), "E01", f.getTxtNama(), "Ani", f.getCboJenis(), "Perempuan",
                        f.getTxAlamat(), "Jl. Mawar", f.getTxtEmail(), "ani@laundry.id", f.getTxtNo(), "0811",
                        f.getCboJabatan(), "J01-Manager"),
                () -> isi(f.getTxtId(), "E02", f.getTxtNama(), "Budi", f.getCboJenis(), "Laki-laki",
                        f.getTxAlamat(), "Jl. Melati", f.getTxtEmail(), "budi@laundry.id", f.getTxtNo(), "0822",
                        f.getCboJabatan(), "J02-Kasir"),
                List.of("E01|Ani|Perempuan|Jl. Mawar|ani@laundry.id|0811|J01",
                        "E02|Budi|Laki-laki|Jl. Melati|budi@laundry.id|0822|J02"),
                () -> teks(f.getTxtId(), f.getTxtNama(), f.getTxAlamat(), f.getTxtEmail(), f.getTxtNo()),
                "E02|Budi|Jl. Melati|budi@laundry.id|0822",
                () -> {
                    // The combos are changed and the row picked again; the expected row keeps
                    // Laki-laki and J02, so picking a row resets the combos before the address is
                    // edited.
                    isi(f.getCboJenis(), "Perempuan", f.getCboJabatan(), "J01-Manager");
                    pilih(f.getTablePegawai(), 1, 1);
                    isi(f.getTxAlamat(), "Jl. Kenanga");
                }, "E02|Budi|Laki-laki|Jl. Kenanga|budi@laundry.id|0822|J02");
    }

    @Test
    void jabatanPegawaiDariGaji() throws Exception {
        db("insert into gaji values('J01','Manager',3000000,500000,250000)",
                "insert into gaji values('J02','Kasir',2000000,300000,100000)");
        FormPegawai f = buka(FormPegawai::new);
        JComboBox<String> c = f.getCboJabatan();
        // Items show id and name joined by a dash; the combo is read on the event thread through
        // edt.
        assertEquals(List.of("J01-Manager", "J02-Kasir"),
                edt(() -> IntStream.range(0, c.getItemCount()).mapToObj(c::getItemAt).toList()));
        isi(f.getTxtId(), "E01", f.getTxtNama(), "Ani", f.getCboJabatan(), "J02-Kasir");
        klik(f, "Simpan");
        // Only the id before the dash is saved.
        assertEquals(List.of("J02"), baca("select id_jabatan from pegawai"));
        f.dispose();
    }

    @Test
    void paket() throws Exception {
        db();
        FormPaket f = buka(FormPaket::new);
        cek(f, f.getTabelPaket(), "paket",
                () -> isi(f.getTxtIdPaket(), "K01", f.getCmbNama(), "Paket Ekonomi", f.getTxtHarga(), "7000"),
                () -> isi(f.getTxtIdPaket(), "K02", f.getCmbNama(), "Paket Keluarga", f.getTxtHarga(), "15000"),
                List.of("K01|Paket Ekonomi|7000", "K02|Paket Keluarga|15000"),
                () -> teks(f.getTxtIdPaket(), f.getTxtHarga()), "K02|15000",
                () -> {
                    // As with pegawai, the name change is undone by picking the row again, so only
                    // the price 16000 is saved.
                    isi(f.getCmbNama(), "Paket Mahasiswa");
                    pilih(f.getTabelPaket(), 1, 1);
                    isi(f.getTxtHarga(), "16000");
                }, "K02|Paket Keluarga|16000");
    }

    @Test
    void layanan() throws Exception {
        db();
        FormLayanan f = buka(FormLayanan::new);
        // Only the id is read back, and the name edit in the last step is saved without a new
        // pick.
        cek(f, f.getTabelLayanan(), "layanan",
                () -> isi(f.getTxtIdLayanan(), "L01", f.getCmbNama(), "Cuci Kering"),
                () -> isi(f.getTxtIdLayanan(), "L02", f.getCmbNama(), "Setrika"),
                List.of("L01|Cuci Kering", "L02|Setrika"),
                () -> teks(f.getTxtIdLayanan()), "L02",
                () -> isi(f.getCmbNama(), "Cuci Setrika"), "L02|Cuci Setrika");
    }

    @Test
    void gaji() throws Exception {
        db();
        FormGaji f = buka(FormGaji::new);
        // The edit changes only J02's bonus, from 100000 to 150000.
        cek(f, f.getTabelGaji(), "gaji",
                () -> isi(f.getTxtIdJab(), "J01", f.getTxtNama(), "Manager", f.getTxtGaji(), "3000000",
                        f.getTxtTunjangan(), "500000", f.getTxtBonus(), "250000"),
                () -> isi(f.getTxtIdJab(), "J02", f.getTxtNama(), "Kasir", f.getTxtGaji(), "2000000",
                        f.getTxtTunjangan(), "300000", f.getTxtBonus(), "100000"),
                List.of("J01|Manager|3000000|500000|250000", "J02|Kasir|2000000|300000|100000"),
                () -> teks(f.getTxtIdJab(), f.getTxtNama(), f.getTxtGaji(), f.getTxtTunjangan(), f.getTxtBonus()),
                "J02|Kasir|2000000|300000|100000",
                () -> isi(f.getTxtBonus(), "150000"), "J02|Kasir|2000000|300000|150000");
    }
}
