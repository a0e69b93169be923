/*
 * JDBC access to the pegawai table of employees, whose seven columns run ID, name, gender,
 * address, email, phone and position ID. Each method takes a Connection the caller owns. Writes go
 * through prepared statements closed in finally blocks. getAllPegawai maps rows by column
 * position, and getResultSet returns the open result of arbitrary query text.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Pegawai;

public class PegawaiDAO {
    
    public void insert(Connection con, Pegawai pegawai) throws SQLException{
        // The seven values fill columns by table order, so the pegawai columns must stay in the
        // order the setters below use.
        String sql = "insert into pegawai values(?,?,?,?,?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, pegawai.getId());
        ps.setString(2, pegawai.getNama());
        ps.setString(3, pegawai.getJeniskelamin());
        ps.setString(4, pegawai.getAlamat());
        ps.setString(5, pegawai.getEmail());
        ps.setString(6, pegawai.getNotelp());
        ps.setString(7, pegawai.getIdjabatan());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection con, Pegawai pegawai) throws SQLException{
        // Every column except the key is overwritten, so the Pegawai passed in must carry all
        // fields, not just the changed ones. id_pegawai is parameter 7.
        String sql = "update pegawai set nama=?,jenis_kel=?,alamat=?,email=?,no_telp=?,id_jabatan=? where id_pegawai=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        
        ps.setString(1, pegawai.getNama());
        ps.setString(2, pegawai.getJeniskelamin());
        ps.setString(3, pegawai.getAlamat());
        ps.setString(4, pegawai.getEmail());
        ps.setString(5, pegawai.getNotelp());
        ps.setString(6, pegawai.getIdjabatan());
        ps.setString(7, pegawai.getId());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    /**
     * A missing ID deletes nothing and raises no exception.
     */
    public void delete(Connection conn, String idDelete) throws SQLException{
        String sql = "delete from pegawai where id_pegawai=?";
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
     * select * is read by position 1 to 7, so adding or reordering table columns would shift the
     * fields read. An empty table gives an empty list.
     */
    public List<Pegawai> getAllPegawai(Connection c) throws SQLException{
        String sql = "select * from  pegawai";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Pegawai pegawai = null;
        List<Pegawai> listPegawai = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            pegawai = new Pegawai();
            pegawai.setId(rs.getString(1));
            pegawai.setNama(rs.getString(2));
            pegawai.setJeniskelamin(rs.getString(3));
            pegawai.setAlamat(rs.getString(4));
            pegawai.setEmail(rs.getString(5));
            pegawai.setNotelp(rs.getString(6));
            pegawai.setIdjabatan(rs.getString(7));
            listPegawai.add(pegawai);
        }
        // Closing the statement also closes its ResultSet.
        ps.close();
        return listPegawai;
        
    }
    /**
     * Runs the query text as given. The Statement and ResultSet stay open and are left to the
     * caller.
     */
    public ResultSet getResultSet(Connection con, String query) throws SQLException {

        Statement stat = con.createStatement();

        ResultSet rs = stat.executeQuery(query);

        return rs;
    }
}
