/*
 * Converts a byte array to gzip bytes and back, entirely in memory. IOExceptions are printed and
 * then rethrown to the caller.
 */
package com.dalvebex.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtil {
    //压缩
    public static byte[] gzipCompress(byte[] input) throws IOException {
        // The input length doubles as the stream's buffer size, so an empty input makes the
        // GZIPOutputStream constructor throw IllegalArgumentException, which is not caught here
        // and reaches the caller.
        try {
        	//初始化字节数组输出流，用于存储压缩后的数据
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //给定的字节数组输出流为底层输出流构造Gzip输出流
            GZIPOutputStream gos = new GZIPOutputStream(baos, input.length);
            
            DataOutputStream dos=new DataOutputStream(gos);
            //将明文写入Gzip输出流，将会被压缩。
            dos.write(input);//压缩
            
            dos.flush();
            //关闭Gzip输出流
            gos.close();
            
            // toByteArray must run after gos.close(), which writes the remaining compressed data
            // and the gzip trailer; reading baos earlier would give a truncated stream.
            byte[] retByteArray=baos.toByteArray();
            //关闭字节数组输出流
            baos.close();
            return  retByteArray;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
    
    //解压缩
    public static byte[] gzipDecompress(byte[] b) throws IOException {
        // Input that does not start with a gzip header makes the GZIPInputStream constructor throw
        // ZipException, an IOException, which is printed and rethrown.
        try {
            //从压缩的字节数组输入流中，依次取得字节，并解压缩
            ByteArrayInputStream bais = new ByteArrayInputStream(b);
            //为给定的底层输入流构造Gzip解压缩流
            GZIPInputStream gis = new GZIPInputStream(bais);
            
            DataInputStream dis=new DataInputStream(gis);
            
            // Data is read 1024 bytes at a time until read returns -1, and the output stream grows
            // as needed, so output of any size is collected.
            byte[] buff = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            
            while (true) {
                int ret = dis.read(buff, 0, buff.length);
                if (ret == -1) {
                    break;
                }else{
                    //用字节数组输出流保存解压后的数据
                    baos.write(buff, 0, ret);
                }
            }
            byte[] buffr=baos.toByteArray();
            dis.close();
            gis.close();
            bais.close();
            return buffr;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

}
