-- Schema of the laundry database. Column order matters: the DAOs insert by position and read
-- select * by index. No foreign keys and no other indexes.
CREATE TABLE IF NOT EXISTS pelanggan (
  id_pel varchar(10) NOT NULL PRIMARY KEY,
  nama varchar(50),
  alamat varchar(100),
  telepon varchar(20)
);
CREATE TABLE IF NOT EXISTS pegawai (
  id_pegawai varchar(10) NOT NULL PRIMARY KEY,
  nama varchar(50),
  jenis_kel varchar(20),
  alamat varchar(100),
  email varchar(50),
  no_telp varchar(20),
  id_jabatan varchar(10)
);
CREATE TABLE IF NOT EXISTS paket (
  id_paket varchar(10) NOT NULL PRIMARY KEY,
  nama varchar(50),
  harga int
);
CREATE TABLE IF NOT EXISTS layanan (
  id_layanan varchar(10) NOT NULL PRIMARY KEY,
  nama varchar(50)
);
CREATE TABLE IF NOT EXISTS gaji (
  id_jabatan varchar(10) NOT NULL PRIMARY KEY,
  nama_jabatan varchar(50),
  gaji_pokok int,
  t_intensif int,
  bonus int
);
CREATE TABLE IF NOT EXISTS penerimaan (
  no_order varchar(10) NOT NULL PRIMARY KEY,
  id_pel varchar(10),
  nama varchar(50),
  tgl_masuk date,
  tgl_keluar date,
  t_bayar int,
  bayar int,
  sisa int,
  status int,
  status_cucian int
);
CREATE TABLE IF NOT EXISTS penggajian (
  kode varchar(10) NOT NULL PRIMARY KEY,
  bulan varchar(2),
  tahun varchar(4),
  id_pegawai varchar(10),
  nama_pegawai varchar(50),
  id_jabatan varchar(10),
  nama_jabatan varchar(50),
  gaji_pokok int,
  t_intensif int,
  bonus int,
  jumlah int
);
