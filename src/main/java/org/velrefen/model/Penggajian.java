/*
 * Carries one payroll record: kode, the month and year as text, the employee's id and name, the
 * jabatan's id and name, and four int amounts. PenggajianDAO writes and reads these fields in
 * declaration order, kode first, and uses kode as the row key.
 */
package org.velrefen.model;

public class Penggajian {
    private String kode;
    /**
     * bulan and tahun are Strings, so no month or year range is enforced.
     */
    private String bulan;
    private String tahun;
    private String idpegawai;
    private String namapegawai;
    private String idjabatan;
    private String namajabatan;
    /**
     * gaji, intensif, bonus and jumlah all start at 0. jumlah is a separate field and does not
     * follow the other three when they change.
     */
    private int gaji;
    private int intensif;
    private int bonus;
    private int jumlah;

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getBulan() {
        return bulan;
    }

    public void setBulan(String bulan) {
        this.bulan = bulan;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public String getIdpegawai() {
        return idpegawai;
    }

    public void setIdpegawai(String idpegawai) {
        this.idpegawai = idpegawai;
    }

    public String getNamapegawai() {
        return namapegawai;
    }

    public void setNamapegawai(String namapegawai) {
        this.namapegawai = namapegawai;
    }

    public String getIdjabatan() {
        return idjabatan;
    }

    public void setIdjabatan(String idjabatan) {
        this.idjabatan = idjabatan;
    }

    public String getNamajabatan() {
        return namajabatan;
    }

    public void setNamajabatan(String namajabatan) {
        this.namajabatan = namajabatan;
    }

    public int getGaji() {
        return gaji;
    }

    public void setGaji(int gaji) {
        this.gaji = gaji;
    }

    public int getIntensif() {
        return intensif;
    }

    public void setIntensif(int intensif) {
        this.intensif = intensif;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getJumlah() {
        return jumlah;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }
}
