/*
 * Holds a customer's id, name, address and phone as Strings, the order in which PelangganDAO binds
 * and reads them.
 */
package org.velrefen.model;

public class Pelanggan {
    /**
     * The key PelangganDAO matches against id_pel for update and delete.
     */
    private String id;
    private String nama;
    private String alamat;
    private String telepon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getTelepon() {
        return telepon;
    }

    public void setTelepon(String telepon) {
        this.telepon = telepon;
    }
}
