/*
 * Carries one employee's seven String fields (id, name, gender, address, email, phone number and
 * idjabatan) through plain getters and setters with no validation.
 */
package org.velrefen.model;

public class Pegawai {
    private String id;
    private String nama;
    private String jeniskelamin;
    private String alamat;
    private String email;
    private String notelp;
    /**
     * Holds a jabatan id as text, like Gaji's idjabatan. Nothing here checks that it names an
     * existing jabatan.
     */
    private String idjabatan;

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

    public String getJeniskelamin() {
        return jeniskelamin;
    }

    public void setJeniskelamin(String jeniskelamin) {
        this.jeniskelamin = jeniskelamin;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNotelp() {
        return notelp;
    }

    public void setNotelp(String notelp) {
        this.notelp = notelp;
    }

    public String getIdjabatan() {
        return idjabatan;
    }

    public void setIdjabatan(String idjabatan) {
        this.idjabatan = idjabatan;
    }
}
