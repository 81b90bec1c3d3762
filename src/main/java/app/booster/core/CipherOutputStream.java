package app.booster.core;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public class CipherOutputStream extends FilterOutputStream{

	private final byte[] singleByte=new byte[1];
	private final CipherEngine cipher;
	private final boolean encrypt;

	public CipherOutputStream(OutputStream os, CipherEngine codec, boolean encrypt){
		super(os);
		this.cipher=codec;
		this.encrypt=encrypt;
	}

	private void flushCipher(boolean flush)throws IOException{
		int len=cipher.pendingCount();
		if(len > 0){
			byte[] buf=new byte[len];
			int done=cipher.takePending(buf, 0, len);
			if(done > 0){
				out.write(buf, 0, done);
			}
		}
		if(flush){
			out.flush();
		}
	}

	@Override
	public void close()throws IOException{
		try{
			if(encrypt){
				cipher.encrypt(singleByte, 0, -1);
			}else{
				cipher.decrypt(singleByte, 0, -1);
			}
			flush();
		}finally{
			out.close();
		}
	}

	@Override
	public void flush()throws IOException{
		flushCipher(true);
	}

	@Override
	public void write(int ch)throws IOException{
		singleByte[0]=(byte)ch;
		write(singleByte, 0, 1);
	}

	@Override
	public void write(byte[] data, int offset, int count)throws IOException{
		Objects.requireNonNull(data);
		if(offset < 0 || count < 0){
			throw new IndexOutOfBoundsException();
		}
		if(offset > data.length || offset + count > data.length){
			throw new IndexOutOfBoundsException();
		}
		if(count > 0){
			if(encrypt){
				cipher.encrypt(data, offset, count);
			}else{
				cipher.decrypt(data, offset, count);
			}
			flushCipher(false);
		}
	}

}
