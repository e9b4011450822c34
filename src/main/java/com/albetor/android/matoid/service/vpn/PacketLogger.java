package com.albetor.android.matoid.service.vpn;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * This utility class is used for development purposes and allows to sniff the
 * network traffic into a pcap file.
 * 
 * 
 */
public class PacketLogger {
	/**
	 * Opened lazily on the first log call and never closed here, so each record relies on flush.
	 */
	private final static String PCAP_FILE_NAME = "/sdcard/mato.cap";
	/**
	 * Written once at the start of the file, before any record.
	 */
	private final static byte[] PCAP_FILE_HEADER = { (byte) 0xd4, (byte) 0xc3,
			(byte) 0xb2, (byte) 0xa1, 0x02, 0x00, 0x04, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xff, (byte) 0xff,
			0x00, 0x00, 0x01, 0x00, 0x00, 0x00 };
	/**
	 * Shared static stream with no locking, so callers must log from one thread at a time.
	 */
	private static DataOutputStream pcapFile = null;

	/**
	 * A Fake Virtual Ethernet Header. This cannot be used as a valid header,
	 * but it is a good Virtual Ethernet Header for development since it has
	 * what we need..
	 */
	private final static byte[] VIRTUAL_ETHERNET_HEADER = { 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08, 0x00 };

	/**
	 * A Fake Virtual Ethernet Header, written when writing the regular one
	 * failed.
	 */
	private final static byte[] VIRTUAL_ETHERNET_HEADER_BAD = { 0x01, 0x00,
			0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x08,
			0x00 };

	/**
	 * Writes a 32bit value to the pcap file file..
	 * 
	 * @param x
	 *            the value to write.
	 */
	private static void writeInt(int x) {
		try {
			// Least significant byte first: 0x01020304 is written as 04 03 02 01.
			pcapFile.write((byte) ((x >> 0) & 0xFF));
			pcapFile.write((byte) ((x >> 8) & 0xFF));
			pcapFile.write((byte) ((x >> 16) & 0xFF));
			pcapFile.write((byte) ((x >> 24) & 0xFF));
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e.getMessage());
		}
	}

	/**
	 * Log Data that is arrived or sent from the virtual device..
	 * 
	 * @param buf
	 *            buffer to log..
	 * @param bLeaving
	 *            when <code>true</code> only the record header is written,
	 *            the packet data is skipped.
	 */
	public static void log(byte[] buf, boolean bLeaving) {
		String filename = PCAP_FILE_NAME;

		if (pcapFile == null) {
			try {
				pcapFile = new DataOutputStream(new FileOutputStream(filename));
				pcapFile.write(PCAP_FILE_HEADER);
			} catch (IOException e) {
				e.printStackTrace();
				throw new RuntimeException(e.getMessage());
			}
		}

		Date now = new Date();
		// Seconds, then the remainder in microseconds; 1500 ms gives 1 and 500000. The original
		// length counts the packet plus the 14-byte prefix; the captured length is 0 when leaving.
		writeInt((int) (now.getTime() / 1000));
		writeInt((int) ((now.getTime() % 1000) * 1000));
		writeInt(bLeaving ? 0 : buf.length + VIRTUAL_ETHERNET_HEADER.length);
		writeInt(buf.length + VIRTUAL_ETHERNET_HEADER.length);

		// With bLeaving true only the 16-byte record header is written.
		if (!bLeaving) {
			try {
				pcapFile.write(VIRTUAL_ETHERNET_HEADER);
				pcapFile.write(buf);
				pcapFile.flush();
			} catch (IOException e) {
				e.printStackTrace();

				try {
					// Retry with the alternate prefix. A second failure is only printed.
					pcapFile.write(VIRTUAL_ETHERNET_HEADER_BAD);
					pcapFile.write(buf);
					pcapFile.flush();

				} catch (IOException ee) {
					ee.printStackTrace();
				}
			}
		}
	}
}
