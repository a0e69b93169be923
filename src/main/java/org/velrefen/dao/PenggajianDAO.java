/*
 * Stores and loads Penggajian records in the penggajian table, one prepared statement per call,
 * with kode as the row key for update and delete. Each record is eleven values: seven strings from
 * kode to namajabatan, then four ints for gaji, intensif, bonus and jumlah. The write methods bind
 * every field, run a single update and close the statement in a finally block. getAllPenggajian
 * reads all rows by position into a new list. jumlah is written as the object carries it; nothing
 * here derives it from the other three amounts.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Penggajian;

/**
 * Data access for penggajian, keyed by kode. The caller supplies each connection.
 */
public class PenggajianDAO {
    public void insert(Connection con, Penggajian penggajian) throws SQLException{
        // Eleven positional values in the table's column order, as getAllPenggajian reads them.
        String sql = "insert into penggajian values(?,?,?,?,?,?,?,?,?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        // Indices 1 to 7 are strings and 8 to 11 ints. A column moved in the table would shift
        // every later index, both here and in getAllPenggajian.
        ps.setString(1, penggajian.getKode());
        ps.setString(2, penggajian.getBulan());
        ps.setString(3, penggajian.getTahun());
        ps.setString(4, penggajian.getIdpegawai());
        ps.setString(5, penggajian.getNamapegawai());
        ps.setString(6, penggajian.getIdjabatan());
        ps.setString(7, penggajian.getNamajabatan());
        // setInt takes primitives, so an amount never set on the object goes in as 0, not SQL
        // NULL.
        ps.setInt(8, penggajian.getGaji());
        ps.setInt(9, penggajian.getIntensif());
        ps.setInt(10, penggajian.getBonus());
        ps.setInt(11, penggajian.getJumlah());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection con, Penggajian penggajian) throws SQLException{
        // The SET list names its columns, so unlike insert it does not depend on table order; only
        // the placeholder indices must match it. kode cannot be changed through this method.
        String sql = "update penggajian set bulan=?,tahun=?,id_pegawai=?,nama_pegawai=?,id_jabatan=?,nama_jabatan=?,gaji_pokok=?,t_intensif=?,bonus=?,jumlah=? where kode=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, penggajian.getBulan());
        ps.setString(2, penggajian.getTahun());
        ps.setString(3, penggajian.getIdpegawai());
        ps.setString(4, penggajian.getNamapegawai());
        ps.setString(5, penggajian.getIdjabatan());
        ps.setString(6, penggajian.getNamajabatan());
        ps.setInt(7, penggajian.getGaji());
        ps.setInt(8, penggajian.getIntensif());
        ps.setInt(9, penggajian.getBonus());
        ps.setInt(10, penggajian.getJumlah());
        // kode is index 11 because it fills the WHERE placeholder after the ten SET columns.
        ps.setString(11, penggajian.getKode());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void delete(Connection conn, String idDelete) throws SQLException{
        // Matches on kode. An unknown kode removes nothing and raises no error, because the row
        // count is not checked.
        String sql = "delete from penggajian where kode=?";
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
     * One Penggajian per row, in whatever order the database returns them, since the query has no
     * ORDER BY. An empty table gives an empty list.
     */
    public List<Penggajian> getAllPenggajian(Connection c) throws SQLException{
        String sql = "select * from penggajian";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Penggajian penggajian = null;
        List<Penggajian> listPenggajian = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            penggajian = new Penggajian();
            penggajian.setKode(rs.getString(1));
            penggajian.setBulan(rs.getString(2));
            penggajian.setTahun(rs.getString(3));
            penggajian.setIdpegawai(rs.getString(4));
            penggajian.setNamapegawai(rs.getString(5));
            penggajian.setIdjabatan(rs.getString(6));
            penggajian.setNamajabatan(rs.getString(7));
            // getInt yields 0 for a SQL NULL, so a null amount in the table reads back the same as
            // zero.
            penggajian.setGaji(rs.getInt(8));
            penggajian.setIntensif(rs.getInt(9));
            penggajian.setBonus(rs.getInt(10));
            penggajian.setJumlah(rs.getInt(11));
            listPenggajian.add(penggajian);
        }
        ps.close();
        return listPenggajian;
    }
}
