/*
 * Checks that the DAO methods close every Statement they obtain from the connection, including
 * when the call fails. A dynamic proxy wraps a real Koneksi connection, forwards each call and
 * records any Statement returned; the test then drives five DAOs on the key T01 and finally
 * asserts how many statements were opened and that each is closed. It needs the database behind
 * Koneksi to be reachable.
 */
package org.velrefen.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.velrefen.koneksi.Koneksi;
import org.velrefen.model.Gaji;
import org.velrefen.model.Layanan;
import org.velrefen.model.Paket;
import org.velrefen.model.Pegawai;
import org.velrefen.model.Penerimaan;

/** The DAOs share one long-lived connection, so each closes the statements it prepares. */
class DAOTest {

    @Test
    void pernyataanDitutupJugaSaatGagal() throws Exception {
        Connection asli = new Koneksi().getKoneksi();
        List<Statement> dibuka = new ArrayList<>();
        Connection c = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[]{Connection.class}, (proxy, metode, argumen) -> {
                    try {
                        Object hasil = metode.invoke(asli, argumen);
                        if (hasil instanceof Statement s) {
                            dibuka.add(s);
                        }
                        return hasil;
                    } catch (InvocationTargetException e) {
                        // Rethrows the real cause so the DAO sees the SQLException itself rather
                        // than a reflection wrapper.
                        throw e.getCause();
                    }
                });
        Gaji g = new Gaji();
        g.setIdjabatan("T01");
        Layanan l = new Layanan();
        l.setIdlayanan("T01");
        Paket k = new Paket();
        k.setIdpaket("T01");
        Pegawai e = new Pegawai();
        e.setId("T01");
        Penerimaan p = new Penerimaan();
        p.setNoOrder("T01");

        // Deleting first removes any T01 row left from an earlier run, so the insert after it
        // succeeds.
        new GajiDAO().delete(c, "T01");
        new GajiDAO().insert(c, g);
        // Inserting the same key again must fail; this is the failing call whose statement must
        // still be closed.
        assertThrows(SQLException.class, () -> new GajiDAO().insert(c, g));
        new GajiDAO().update(c, g);
        new GajiDAO().getAllGaji(c);
        new LayananDAO().delete(c, "T01");
        new LayananDAO().insert(c, l);
        new LayananDAO().update(c, l);
        new LayananDAO().getAllLayanan(c);
        new PaketDAO().delete(c, "T01");
        new PaketDAO().insert(c, k);
        new PaketDAO().update(c, k);
        new PaketDAO().getAllPaket(c);
        new PegawaiDAO().delete(c, "T01");
        new PegawaiDAO().insert(c, e);
        new PegawaiDAO().update(c, e);
        new PegawaiDAO().getAllPegawai(c);
        new PenerimaanDAO().delete(c, "T01");
        new PenerimaanDAO().insert(c, p);
        assertThrows(SQLException.class, () -> new PenerimaanDAO().insert(c, p));
        new PenerimaanDAO().update(c, p);
        new PenerimaanDAO().getAllPenerimaan(c);
        assertEquals("T01", new PenerimaanDAO().getPenerimaan(c, "T01").getNoOrder());

        // Five DAOs times delete, insert, update and list is 20, plus the two failed inserts and
        // getPenerimaan gives 23, one statement per call.
        assertEquals(23, dibuka.size());
        for (Statement s : dibuka) {
            assertTrue(s.isClosed());
        }
    }
}
