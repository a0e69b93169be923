/*
 * Carries one laundry order: the order number, the customer's id and name, the entry and exit
 * dates as text, and five ints for the amount due, the amount paid, the remainder and two status
 * codes. Every field is set and read through plain accessors, with no checks and no derived
 * values.
 */
package org.velrefen.model;

public class Penerimaan {
    private String noOrder;
    private String idpel;
    private String nama;
    /**
     * The dates are Strings, so whatever format a caller stores is kept unchanged; nothing here
     * parses them.
     */
    private String tglmasuk;
    private String tglkeluar;
    private int totalbayar;
    private int bayar;
    /**
     * sisa is its own stored field, not computed from totalbayar and bayar, so changing either of
     * those leaves it as it was.
     */
    private int sisa;
    /**
     * An int code with no range check here; the same holds for statuscucian.
     */
    private int status;
    private int statuscucian;

    public String getNoOrder() {
        return noOrder;
    }

    public void setNoOrder(String noOrder) {
        this.noOrder = noOrder;
    }

    public String getIdpel() {
        return idpel;
    }

    public void setIdpel(String idpel) {
        this.idpel = idpel;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTglmasuk() {
        return tglmasuk;
    }

    public void setTglmasuk(String tglmasuk) {
        this.tglmasuk = tglmasuk;
    }

    public String getTglkeluar() {
        return tglkeluar;
    }

    public void setTglkeluar(String tglkeluar) {
        this.tglkeluar = tglkeluar;
    }

    public int getTotalbayar() {
        return totalbayar;
    }

    public void setTotalbayar(int totalbayar) {
        this.totalbayar = totalbayar;
    }

    public int getBayar() {
        return bayar;
    }

    public void setBayar(int bayar) {
        this.bayar = bayar;
    }

    public int getSisa() {
        return sisa;
    }

    public void setSisa(int sisa) {
        this.sisa = sisa;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatuscucian() {
        return statuscucian;
    }

    public void setStatuscucian(int statuscucian) {
        this.statuscucian = statuscucian;
    }
}
