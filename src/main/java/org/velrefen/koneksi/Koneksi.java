/*
 * Opens a MariaDB connection lazily through DriverManager and caches it in a static field, so
 * every Koneksi instance returns the same object.
 */
package org.velrefen.koneksi;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Hands out the one connection to the laundry database. It is opened on first use and shared by
 * every later caller, since the controllers ask for it on nearly every call and never close it.
 * The system properties db.url, db.user and db.password override the defaults.
 */
public class Koneksi {
    private static Connection koneksi;

    public Connection getKoneksi() throws SQLException, ClassNotFoundException {
        // The driver is loaded and the connection opened only on the first call, or on a later
        // call if an earlier open threw and left the field null. The properties are read at that
        // moment, so setting them afterwards has no effect.
        if (koneksi == null) {
            Class.forName("org.mariadb.jdbc.Driver");
            koneksi = DriverManager.getConnection(
                    System.getProperty("db.url", "jdbc:mariadb://localhost:3306/laundry"),
                    System.getProperty("db.user", "root"),
                    System.getProperty("db.password", ""));
        }
        return koneksi;
    }
}
