/*
 * JDBC access to the paket table of package ID, name and integer price. Each method takes a
 * Connection the caller owns. Writes use prepared statements closed in finally blocks, getAllPaket
 * maps rows by column position, and getResultSet returns the open result of any query text.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Paket;

public class PaketDAO {
    public void insert(Connection con, Paket paket) throws SQLException{
        // The values fill columns by table order: ID, name, price.
        String sql = "insert into paket values(?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, paket.getIdpaket());
        ps.setString(2, paket.getNamapaket());
        ps.setInt(3,paket.getHarga());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    public void update(Connection con, Paket paket) throws SQLException{
        // Parameters bind by index, not by call order: the name is 1, the price 2, and the ID in
        // the where clause 3.
        String sql = "update paket set nama=?,harga=? where id_paket=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
       ps.setString(3,paket.getIdpaket());
       ps.setString(1, paket.getNamapaket());
        ps.setInt(2,paket.getHarga());
        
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
        String sql = "delete from paket where id_paket=?";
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
     * Reads columns 1 to 3 by position, matching insert's order. An empty table gives an empty
     * list.
     */
    public List<Paket> getAllPaket(Connection c) throws SQLException{
        String sql = "select * from paket";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Paket paket = null;
        List<Paket> listPaket = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()){
            paket = new Paket();
            paket.setIdpaket(rs.getString(1));
            paket.setNamapaket(rs.getString(2));
            paket.setHarga(rs.getInt(3));
            listPaket.add(paket);
        }
        ps.close();
        return listPaket;
        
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
