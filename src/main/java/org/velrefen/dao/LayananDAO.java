/*
 * JDBC access to the layanan table of service IDs and names. Each method takes a Connection the
 * caller owns. Writes go through prepared statements closed in finally blocks, and getAllLayanan
 * maps each row to a Layanan.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Layanan;

public class LayananDAO {
    public void insert(Connection con, Layanan layanan) throws SQLException{
        // The two values fill columns by table order: ID first, name second.
        String sql = "insert into layanan values(?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, layanan.getIdlayanan());
        ps.setString(2, layanan.getNamalayanan());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection con, Layanan layanan) throws SQLException{
        // id_layanan selects the row and takes parameter 2, after the new name.
        String sql = "update layanan set nama=? where id_layanan=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, layanan.getNamalayanan());
        ps.setString(2, layanan.getIdlayanan());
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
        String sql = "delete from layanan where id_layanan=?";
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
     * Names its two columns explicitly, so extra table columns would not shift the positions read
     * below. An empty table gives an empty list.
     */
    public List<Layanan> getAllLayanan(Connection c) throws SQLException{
        String sql = "select id_layanan,nama from layanan";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Layanan layanan = null;
        List<Layanan> listLayanan = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            layanan = new Layanan();
            layanan.setIdlayanan(rs.getString(1));
            layanan.setNamalayanan(rs.getString(2));
            listLayanan.add(layanan);
        }
        // Closing the statement also closes its ResultSet.
        ps.close();
        return listLayanan;
        
    }
}
