/*
 * JDBC access to the penerimaan table of orders. Its ten columns hold the order number, customer
 * ID and name, entry and exit dates as strings, total, amount paid, remainder, and two integer
 * status codes. Each method takes a Connection the caller owns. Writes use prepared statements
 * closed in finally blocks. Two readers map rows by column position: getAllPenerimaan returns
 * every row and getPenerimaan returns one by order number. getResultSet returns the open result of
 * arbitrary query text.
 */
package org.velrefen.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.velrefen.model.Penerimaan;

public class PenerimaanDAO {

    public void insert(Connection con, Penerimaan penerimaan) throws SQLException {
        // The ten values fill columns by table order. The dates are bound as strings, so the
        // stored format is whatever the caller put into the Penerimaan.
        String sql = "insert into penerimaan values(?,?,?,?,?,?,?,?,?,?)";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, penerimaan.getNoOrder());
        ps.setString(2, penerimaan.getIdpel());
        ps.setString(3, penerimaan.getNama());
        ps.setString(4, penerimaan.getTglmasuk());
        ps.setString(5, penerimaan.getTglkeluar());
        ps.setInt(6, penerimaan.getTotalbayar());
        ps.setInt(7, penerimaan.getBayar());
        ps.setInt(8, penerimaan.getSisa());
        ps.setInt(9, penerimaan.getStatus());
        ps.setInt(10, penerimaan.getStatuscucian());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    public void update(Connection con, Penerimaan penerimaan) throws SQLException {
        // Every column but no_order is overwritten, and no_order is parameter 10. sisa is stored
        // as given, not derived from t_bayar and bayar.
        String sql = "update penerimaan set id_pel=?,nama=?,tgl_masuk=?,tgl_keluar=?,t_bayar=?,bayar=?,sisa=?,status=?,status_cucian=? where no_order=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, penerimaan.getIdpel());
        ps.setString(2, penerimaan.getNama());
        ps.setString(3, penerimaan.getTglmasuk());
        ps.setString(4, penerimaan.getTglkeluar());
        ps.setInt(5, penerimaan.getTotalbayar());
        ps.setInt(6, penerimaan.getBayar());
        ps.setInt(7, penerimaan.getSisa());
        ps.setInt(8, penerimaan.getStatus());
        ps.setInt(9, penerimaan.getStatuscucian());
        ps.setString(10, penerimaan.getNoOrder());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Reads columns 1 to 10 by position, matching insert's order. An empty table gives an empty
     * list.
     */
    public List<Penerimaan> getAllPenerimaan(Connection c) throws SQLException {
        String sql = "select * from  penerimaan";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = c.prepareStatement(sql);
        Penerimaan penerimaan = null;
        List<Penerimaan> listPenerimaan = new ArrayList();
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
            penerimaan = new Penerimaan();
            penerimaan.setNoOrder(rs.getString(1));
            penerimaan.setIdpel(rs.getString(2));
            penerimaan.setNama(rs.getString(3));
            penerimaan.setTglmasuk(rs.getString(4));
            penerimaan.setTglkeluar(rs.getString(5));
            penerimaan.setTotalbayar(rs.getInt(6));
            penerimaan.setBayar(rs.getInt(7));
            penerimaan.setSisa(rs.getInt(8));
            penerimaan.setStatus(rs.getInt(9));
            penerimaan.setStatuscucian(rs.getInt(10));
            listPenerimaan.add(penerimaan);
        }
        ps.close();
        return listPenerimaan;

    }

    /**
     * Returns null when no row has the given order number. If more than one matched, only the
     * first would be read.
     */
    public Penerimaan getPenerimaan(Connection con, String id) throws SQLException {
        String sql = "select * from penerimaan where no_order=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, id);
        ResultSet rs = ps.executeQuery();
        Penerimaan penerimaan = null;
        //ketika ditemukan datanya
        if (rs.next()) {
            penerimaan = new Penerimaan();
            penerimaan.setNoOrder(rs.getString(1));
            penerimaan.setIdpel(rs.getString(2));
            penerimaan.setNama(rs.getString(3));
            penerimaan.setTglmasuk(rs.getString(4));
            penerimaan.setTglkeluar(rs.getString(5));
            penerimaan.setTotalbayar(rs.getInt(6));
            penerimaan.setBayar(rs.getInt(7));
            penerimaan.setSisa(rs.getInt(8));
            penerimaan.setStatus(rs.getInt(9));
            penerimaan.setStatuscucian(rs.getInt(10));
        }
        ps.close();
        return penerimaan;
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

    /**
     * A missing order number deletes nothing and raises no exception.
     */
    public void delete(Connection conn, String idDelete) throws SQLException {
        String sql = "delete from penerimaan where no_order=?";
        //buat statementnya terlebih dahulu
        PreparedStatement ps = conn.prepareStatement(sql);
        ps.setString(1, idDelete);
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
}
