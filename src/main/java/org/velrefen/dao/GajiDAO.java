/*
 * JDBC access to the gaji table, which holds a position ID, position name, base pay, incentive
 * allowance and bonus. Each method takes a Connection that the caller owns and keeps open. Insert,
 * update and delete use prepared statements that are closed in finally blocks. getAllGaji maps
 * every row to a Gaji by column position. getResultSet runs any SQL text and hands back the open
 * result.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Gaji;

public class GajiDAO {
    public void insert(Connection c, Gaji gaji) throws SQLException{
        // Values fill columns by table order, so the table's five columns must come in the order
        // id_jabatan, nama_jabatan, gaji_pokok, t_intensif, bonus.
        String sql = "insert into gaji values(?,?,?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, gaji.getIdjabatan());
        ps.setString(2, gaji.getNama());
        ps.setInt(3, gaji.getGajipokok());
        ps.setInt(4, gaji.getTunjanganinten());
        ps.setInt(5, gaji.getBonus());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection c, Gaji gaji) throws SQLException{
        // id_jabatan selects the row; its parameter is fifth because it comes last in the SQL.
        String sql = "update gaji set nama_jabatan=?,gaji_pokok=?,t_intensif=?,bonus=? where id_jabatan=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        
        ps.setString(1, gaji.getNama());
        ps.setInt(2, gaji.getGajipokok());
        ps.setInt(3, gaji.getTunjanganinten());
        ps.setInt(4, gaji.getBonus());
        ps.setString(5, gaji.getIdjabatan());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    /**
     * An ID with no matching row changes nothing and raises no exception.
     */
    public void delete(Connection c, String id) throws SQLException{
        String sql = "delete from gaji where id_jabatan=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        ps.setString(1, id);
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    /**
     * Reads columns 1 to 5 by position, the same order insert writes. An empty table gives an
     * empty list, not null.
     */
    public List<Gaji> getAllGaji(Connection c) throws SQLException{
        String sql = "select * from gaji";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Gaji gaji = null;
        List<Gaji> listGaji = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            gaji = new Gaji();
            gaji.setIdjabatan(rs.getString(1));
            gaji.setNama(rs.getString(2));
            gaji.setGajipokok(rs.getInt(3));
            gaji.setTunjanganinten(rs.getInt(4));
            gaji.setBonus(rs.getInt(5));
            listGaji.add(gaji);
        }
        // Closing the statement also closes its ResultSet.
        ps.close();
        return listGaji;
        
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
