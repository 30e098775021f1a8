package com.igaworks.adpopcorn.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**<b>SDK내부에서만 사용되는 패키지 보호 클래스.</b><br>
*SkipFixInputStream class is a internal helper class for reading a bitmap from a stream.
*/


class SkipFixInputStream extends FilterInputStream{

	final ImageDownloader owner;
	/**Class 생성자*/
	public SkipFixInputStream(ImageDownloader owner, InputStream inputstream) {
		super(inputstream);
		this.owner = owner;
	}

	/** see {@link FilterInputStream#skip(long)}*/
	public long skip(long l) throws IOException {
		long totalSkipBytes = 0L;
		while(totalSkipBytes < l)
		{
			long skipBytes = in.skip(l - totalSkipBytes);
			if(skipBytes == 0L)
			{
				int nextByte = read();
				if(nextByte < 0)
				{
					break;
				}
				skipBytes = 1L;
			}
			totalSkipBytes += skipBytes;
		}
		return totalSkipBytes;
	}
	

}
