/*
 * Maps Pelanggan objects to rows of the pelanggan table and back, with one prepared statement per
 * call. insert, update and delete each bind the object's strings, run a single update and close
 * the statement even when the update throws. getAllPelanggan reads every row by column position
 * into a new list. No method commits or rolls back, so the connection's own commit mode decides
 * when a change persists.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Pelanggan;

/**
 * Data access for pelanggan. The caller supplies each connection and closes it.
 */
public class PelangganDAO {
    public void insert(Connection con, Pelanggan pelanggan) throws SQLException{
        // Positional values in the pelanggan table's column order, as getAllPelanggan reads them.
        String sql = "insert into pelanggan values(?,?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, pelanggan.getId());
        ps.setString(2, pelanggan.getNama());
        ps.setString(3, pelanggan.getAlamat());
        ps.setString(4, pelanggan.getTelepon());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection con, Pelanggan pelanggan) throws SQLException{
        // Bind order follows the placeholders: the three SET values first, then the id at index 4
        // for the WHERE clause. The id itself is never changed, and an id that matches no row
        // updates nothing without error.
        String sql = "update pelanggan set nama=?,alamat=?,telepon=? where id_pel=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, pelanggan.getNama());
        ps.setString(2, pelanggan.getAlamat());
        ps.setString(3, pelanggan.getTelepon());
        ps.setString(4, pelanggan.getId());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void delete(Connection conn, String idDelete) throws SQLException{
        // An id with no matching row deletes nothing, and since the returned row count is ignored,
        // that case is silent.
        String sql = "delete from pelanggan where id_pel=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setString(1, idDelete);
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Reads columns by position 1 to 4, so it relies on the table keeping id, nama, alamat,
     * telepon in the same order insert writes them. An empty table gives an empty list, never
     * null.
     */
    public List<Pelanggan> getAllPelanggan(Connection c) throws SQLException{
        String sql = "select * from pelanggan";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Pelanggan pelanggan = null;
        List<Pelanggan> listPelanggan = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            // A fresh object for each row; reusing one would leave every list entry pointing at
            // the last row.
            pelanggan = new Pelanggan();
            pelanggan.setId(rs.getString(1));
            pelanggan.setNama(rs.getString(2));
            pelanggan.setAlamat(rs.getString(3));
            pelanggan.setTelepon(rs.getString(4));
            listPelanggan.add(pelanggan);
        }
        ps.close();
        return listPelanggan;
    }
}
