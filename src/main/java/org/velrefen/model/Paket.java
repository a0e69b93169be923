/*
 * Holds a paket's id, name and int price through plain accessors. harga starts at 0, and any int,
 * negatives included, is accepted.
 */
package org.velrefen.model;

public class Paket {
    private String idpaket;
    private String namapaket;
    private int harga;

    public String getIdpaket() {
        return idpaket;
    }

    public void setIdpaket(String idpaket) {
        this.idpaket = idpaket;
    }

    public String getNamapaket() {
        return namapaket;
    }

    public void setNamapaket(String namapaket) {
        this.namapaket = namapaket;
    }

    public int getHarga() {
        return harga;
    }

    public void setHarga(int harga) {
        this.harga = harga;
    }
}
