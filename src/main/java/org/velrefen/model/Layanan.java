/*
 * Pairs a layanan id with its name through plain getters and setters; both are Strings and start
 * as null.
 */
package org.velrefen.model;

public class Layanan {
    private String idlayanan;
    private String namalayanan;

    public String getIdlayanan() {
        return idlayanan;
    }

    public void setIdlayanan(String idlayanan) {
        this.idlayanan = idlayanan;
    }

    public String getNamalayanan() {
        return namalayanan;
    }

    public void setNamalayanan(String namalayanan) {
        this.namalayanan = namalayanan;
    }
}
