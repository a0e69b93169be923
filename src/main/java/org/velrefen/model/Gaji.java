/*
 * Holds one jabatan's pay settings: its id and name, plus three int amounts (gajipokok,
 * tunjanganinten and bonus), each with a plain getter and setter and no checks.
 */
package org.velrefen.model;

public class Gaji {
    private String idjabatan;
    private String nama;
    /**
     * The amounts are primitive ints, so an unset value reads as 0 rather than null, and negative
     * values are accepted.
     */
    private int gajipokok;
    private int tunjanganinten;
    private int bonus;

    public String getIdjabatan() {
        return idjabatan;
    }

    public void setIdjabatan(String idjabatan) {
        this.idjabatan = idjabatan;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public int getGajipokok() {
        return gajipokok;
    }

    public void setGajipokok(int gajipokok) {
        this.gajipokok = gajipokok;
    }

    public int getTunjanganinten() {
        return tunjanganinten;
    }

    public void setTunjanganinten(int tunjanganinten) {
        this.tunjanganinten = tunjanganinten;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
}
