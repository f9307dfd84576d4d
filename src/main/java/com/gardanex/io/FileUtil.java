/*
 * Static helpers for local files: copying, moving, gzip compression to and from files and byte
 * arrays, listing and counting directory entries, gzip-wrapped Java object serialization,
 * classpath resource lookup and drive-letter probing. Copy, compress and decompress methods share
 * one pattern: reject null arguments, settle the destination with the overwrite flag, then pump
 * bytes through a fixed buffer until read returns zero or less. moveFile is built on copyFile. The
 * recursive search and count methods walk the tree through getFileList, building child paths by
 * plain string concatenation.
 */
package com.gardanex.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class FileUtil 
{
	
	// private constructor to prevent external instantiation
	// all methods are static
	private FileUtil() 
	{
		
	}
	
	/**
	 * Same as the three-argument form with overwrite true, so an existing destination is replaced.
	 */
	public static synchronized boolean moveFile( String src, String dst ) throws IllegalArgumentException, IOException
	{
		return moveFile( src, dst, true );
	}
	
	/**
	 * Moves by copying and then removing the source, not by renaming. It is synchronized on the
	 * class, which orders concurrent moves against each other but not against direct calls to the
	 * unsynchronized copy methods. Returns false only when the destination exists and overwrite is
	 * false; missing or null paths throw IllegalArgumentException.
	 */
	public static synchronized boolean moveFile( String src, String dst, boolean overwrite ) throws IllegalArgumentException, IOException
	{
		if ( src == null )
		{
			throw new IllegalArgumentException( "FileUtil::moveFile - null source file");
		}
		
		if ( dst == null )
		{
			throw new IllegalArgumentException( "FileUtil::moveFile - null destination file");
		}
		
		File f = new File( src );
		
		if ( f.exists() == false )
		{
			throw new IllegalArgumentException( "FileUtil::moveFile - source file does not exist - " + src );
		}
		
		f = null;
		
		f = new File( dst );
		
		if ( f.exists() && overwrite == false )
		{
			return false;
		}
		
		// Overwrite is passed as true because the refusal case has already returned above.
		copyFile( src, dst, true );
		
		f = null;
		
		// The source is touched only after the destination is seen on disk, so a copy that left
		// nothing behind keeps the source intact.
		f = new File( dst );
		
		// 
		// if the destination file exists
		// then try and remove the source
		//
		if ( f.exists() == true )
		{
			// remove the file from the heap
			f = null;
			
			// get a reference for the source file
			File srcf = new File( src );
			
			// attempt to remove the source file
			if ( srcf.delete() == false )
			{
				// if the source file cannot be removed - truncate
				// it to an empty file instead
				
				// create a new file output stream
				FileOutputStream fout = new FileOutputStream( srcf );
				
				// commit the file to disk
				fout.flush();
				
				// close the file
				fout.close();
				
				// release the file stream 
				fout = null;
				
				// create another reference to the file
				srcf = new File( src );

				srcf = null;
			}
		}
	
		// True is returned even when the source could only be emptied rather than deleted.
		return true;
	}
	
	/**
	 * Defaults overwrite to true.
	 */
	public static boolean copyFile( String src, String dst ) throws IllegalArgumentException, IOException
	{
		return copyFile( src, dst, true );
	}
	
	/**
	 * Copies byte for byte through a 128-byte buffer and returns true on success. It returns false
	 * only when the destination exists and overwrite is false. An IOException while streaming
	 * propagates to the caller.
	 */
	public static boolean copyFile( String src, String dst, boolean overwrite ) throws IllegalArgumentException, IOException
	{
		if ( src == null )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - null source file");
		}
		
		if ( dst == null )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - null destination file");
		}
		
		
		// get the source file reference
		File sfile = new File( src );
		
		// make sure the source file exists
		if ( sfile.exists() == false )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - source file does not exist - " + src );
		
		}
		
		File dfile = new File( dst );
		
		// The boolean returned by delete is ignored. With overwrite, an existing destination is
		// removed first.
		if ( dfile.exists() && overwrite == true )
		{
			dfile.delete();
		}
		else if ( dfile.exists() )
		{
			return false;
		}
		
		// create some streams used to copy
		FileInputStream fin = new FileInputStream( sfile );
		// Opening a FileOutputStream creates the file or truncates an existing one to zero length.
		FileOutputStream fout = new FileOutputStream( dfile );
		
		// create a buffer and copy the data
		byte[] buffer = new byte[ 128 ];
		
		// A 300-byte source is read as 128, 128 and 44 bytes; the next read returns -1 and ends
		// the loop.
		int count = 0;
		
		// read as much as we can
		while( ( count = fin.read( buffer ) ) > 0 )
		{
			fout.write( buffer, 0, count );
		}
		
		// close the streams
		fin.close();
		// commit the output stream
		fout.flush();
		// close the output stream
		fout.close();
		
		fin = null;
		fout = null;
		buffer = null;
		
		return true;
	}
	
	/**
	 * Same flow as copyFile, but the destination receives the gzip-compressed form of the source.
	 * The error messages reuse the copyFile prefix.
	 */
	public static boolean copyToGZipFile( String src, String dst, boolean overwrite ) throws IllegalArgumentException, IOException
	{
		
		
		if ( src == null )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - null source file");
		}
		
		if ( dst == null )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - null destination file");
		}
		
		
		// get the source file reference
		File sfile = new File( src );
		
		// make sure the source file exists
		if ( sfile.exists() == false )
		{
			throw new IllegalArgumentException( "FileUtil::copyFile - source file does not exist - " + src );
		
		}
		
		File dfile = new File( dst );
		
		if ( dfile.exists() && overwrite == true )
		{
			dfile.delete();
		}
		else if ( dfile.exists() )
		{
			return false;
		}
		
		// create some streams used to copy
		FileInputStream fin = new FileInputStream( sfile );
		// Closing the gzip stream below also closes this FileOutputStream and writes the gzip
		// trailer.
		GZIPOutputStream fout = new GZIPOutputStream( new FileOutputStream( dfile ) );
		
		// create a buffer and copy the data
		byte[] buffer = new byte[ 128 ];
		
		int count = 0;
		
		// read as much as we can
		while( ( count = fin.read( buffer ) ) > 0 )
		{
			fout.write( buffer, 0, count );
		}
		
		// close the streams
		fin.close();
		// commit the output stream
		fout.flush();
		// close the output stream
		fout.close();
		
		fin = null;
		fout = null;
		buffer = null;
		
		return true;
	}
	
	/**
	 * Reads a whole file into memory and returns its gzip-compressed bytes; the file itself is not
	 * changed. It uses a 1024-byte read buffer.
	 */
	public static byte[] gzipFile2Bytes( String src ) throws IllegalArgumentException, IOException
	{
		
		if ( src == null )
		{
			throw new IllegalArgumentException( "FileUtil::gzipFile2Bytes - null source file");
		}
		
		// get the source file reference
		File sfile = new File( src );
		
		// make sure the source file exists
		if ( sfile.exists() == false )
		{
			throw new IllegalArgumentException( "FileUtil::gzipFile2Bytes - source file does not exist - " + src );
		}
		
		// create some streams used to copy
		FileInputStream fin = new FileInputStream( sfile );
		ByteArrayOutputStream bout = new ByteArrayOutputStream( 1024 );
		GZIPOutputStream fout = new GZIPOutputStream( bout );
		
		// create a buffer and copy the data
		byte[] buffer = new byte[ 1024 ];
		
		int count = 0;
		
		// read as much as we can
		while( ( count = fin.read( buffer ) ) > 0 )
		{
			fout.write( buffer, 0, count );
		}
		
		// close the streams
		fin.close();
		// commit the output stream
		fout.flush();
		// close the output stream
		fout.close();
		
		// Taken only after close, because the gzip stream writes its last compressed block and
		// trailer on close; bytes taken earlier would form an incomplete gzip stream.
		byte[] gzipbytes = bout.toByteArray();
		
		bout = null;
		fin = null;
		fout = null; 
		
		return gzipbytes;
	}
	
	/**
	 * Compresses an in-memory array in a single write. An empty or null array is rejected, so the
	 * result is never the gzip form of zero bytes.
	 */
	public static byte[] gzipBytes( byte[] data ) throws IllegalArgumentException, IOException 
	{
		// make sure there is data to compress
		if ( data == null || data.length == 0 )
		{
			throw new IllegalArgumentException( "FileUtil::gzipBytes - no data to compress");
		}
		
		 // create some streams used to copy
		ByteArrayOutputStream bout = new ByteArrayOutputStream( 1024 );
		GZIPOutputStream fout = new GZIPOutputStream( bout );
		
		// write the data
		fout.write( data, 0, data.length );
		// commit the output stream
		fout.flush();
		// close the output stream
		fout.close();
		    
		// Read after close for the same reason as in gzipFile2Bytes.
		byte[] gzipbytes = bout.toByteArray();
		
		bout = null;
		fout = null; 
		    
		return gzipbytes;
	  } 
	
	/**
	 * Inflates a complete gzip byte array into a new array. The output buffer grows as needed, so
	 * the result size is not limited by its 1024-byte starting capacity.
	 */
	public static byte[] unGZipBytes( byte[] gzipdata ) throws IllegalArgumentException, IOException
	{
		
		// make sure there is data to decompress
		if ( ( gzipdata == null ) || ( gzipdata.length == 0 ) )
		{
			throw new IllegalArgumentException( "FileUtil::gzipFile2Bytes - no data to write");
		}

		// create the streams required to read and unzip
		// the bytes
		ByteArrayInputStream bin = new ByteArrayInputStream( gzipdata );
		// The constructor reads the gzip header at once, so input that is not gzip fails here with
		// an IOException.
		GZIPInputStream gin = new GZIPInputStream( bin );
		ByteArrayOutputStream bout = new ByteArrayOutputStream( 1024 );
		
		// create a buffer and read the data
		byte[] buffer = new byte[ 1024 ];
		
		int count = 0;
		
		// read as much as we can
		while( ( count = gin.read( buffer ) ) > 0 )
		{
			bout.write( buffer, 0, count );
		}
		
		// Copied out before the streams are closed; closing these in-memory streams does not
		// change their contents.
		byte[] data = bout.toByteArray();
		
		bin.close();
		gin.close();
		bout.close();
		 
		bin = null;
		gin = null;
		bout = null; 
		
		return data;
	}
	
	/**
	 * Inflates gzip bytes straight into a file. It follows the same overwrite rules as copyFile:
	 * false when the file exists and overwrite is off, true after the write completes.
	 */
	public static boolean gzipBytes2File( byte[] gzipdata, String dst, boolean overwrite ) throws IllegalArgumentException, IOException
	{
		// make sure there is data to decompress
		if ( ( gzipdata == null ) || ( gzipdata.length == 0 ) )
		{
			throw new IllegalArgumentException( "FileUtil::gzipFile2Bytes - no data to write");
		}
		
		if ( dst == null )
		{
			throw new IllegalArgumentException( "FileUtil::gzipFile2Bytes - null destination file");
		}
		
	
		File dfile = new File( dst );
		
		if ( dfile.exists() && overwrite == true )
		{
			dfile.delete();
		}
		else if ( dfile.exists() )
		{
			return false;
		}

		// create the streams required to read and unzip
		// the bytes
		ByteArrayInputStream bin = new ByteArrayInputStream( gzipdata );
		GZIPInputStream gin = new GZIPInputStream( bin );
		FileOutputStream fout = new FileOutputStream( dfile );
		
		// create a buffer and read the data
		byte[] buffer = new byte[ 1024 ];
		
		int count = 0;
		
		// read as much as we can
		while( ( count = gin.read( buffer ) ) > 0 )
		{
			fout.write( buffer, 0, count );
		}
		
		
		bin.close();
		gin.close();
		fout.flush();  
		fout.close();
		 
		bin = null;
		gin = null;
		fout = null; 
		
		return true;
	}
	
	/**
	 * Reports File.exists for the path, which is also true for a regular file, not only for a
	 * directory. Any exception is printed to standard output and turns into false.
	 */
	public static boolean directoryExists( String dir ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::directoryExists - null directory path");
		}
		
		try
		{
			File dst = new File( dir );
			
			return dst.exists();
			
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			
			return false;
		}
	}
	
	/**
	 * Returns the names, not the paths, of entries in dir that are directories. It returns null
	 * instead of an empty array when there are none or when anything fails, including when dir
	 * does not exist and getFileList returns null.
	 */
	public static String[] getDirectoryList( String dir ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::getDirectoryList - null directory path");
		}
		
		try
		{
			
			String[] flist = getFileList( dir );
			
			List<String> dirlist = new ArrayList<String>( flist.length );

			for ( int i = 0; i < flist.length; i++ )
			{
				// dir is joined to the name directly, so it must already end with a separator for
				// the path to point inside it.
				File f = new File( dir + flist[ i ] + File.separator  );
				
				if ( f.isDirectory() )
				{
					dirlist.add( flist[ i ] );
				}
			}
			
			if ( dirlist.size() == 0 )
			{
				return null;
			}
			
			String[] dlist = new String[ dirlist.size() ];
			
			for ( int i = 0; i < dirlist.size(); i++ )
			{
				dlist[ i ] = dirlist.get( i );
			}
			
			dirlist = null;
			
			return dlist;
			
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			
			return null;
		}
	}
	
	
	/**
	 * Collects paths of entries under dir, each built as dir plus name, so dir must end with a
	 * separator. Recursive calls append File.separator themselves. A missing directory yields an
	 * empty list, not null.
	 */
	public static List<String> findFiles( String dir, boolean recursive ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFiles - null directory path");
		}
		
		List<String> dirfiles = new ArrayList<String>();
		
		String[] flist = getFileList( dir );
		
		if ( flist != null && flist.length > 0 )
		{
		
			for ( int i = 0; i < flist.length; i++ )
			{
				// Any exception for one entry is swallowed, and that entry is left out while the
				// loop goes on.
				try
				{
					File f = new File( dir + flist[ i ] );
					
					// When recursive is false, subdirectories fall to the else branch and are
					// listed like files.
					if ( f.isDirectory() && recursive )
					{
						List<String> subfiles = findFiles( dir + flist[ i ] + File.separator, recursive );
						
						if ( subfiles != null && subfiles.size() > 0 )
						{
							dirfiles.addAll( subfiles );
						}
						
						subfiles = null;
					}
					else
					{
						dirfiles.add( dir + flist[ i ] );
					}
				}
				catch ( Exception e )
				{
					
				}
			}
		}
		
		return dirfiles;
	}
	
	/**
	 * Like findFiles, but keeps only entries whose name ends with target, ignoring case. For
	 * example, target ".gz" matches "DATA.GZ". Without recursion, a directory whose name matches
	 * is included too.
	 */
	public static List<String> findFilesEndsWith( String dir, String target, boolean recursive ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFilesEndsWith - null directory path");
		}

		if ( target == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFilesEndsWith - null ends with target string");
		}
		
		List<String> dirfiles = new ArrayList<String>();
		
		String[] flist = getFileList( dir );
		
		if ( flist != null && flist.length > 0 )
		{
		
			for ( int i = 0; i < flist.length; i++ )
			{
				try
				{
					File f = new File( dir + flist[ i ] );
					
					if ( f.isDirectory() && recursive )
					{
						List<String> subfiles = findFilesEndsWith( dir + flist[ i ] + File.separator, target, recursive );
						
						if ( subfiles != null && subfiles.size() > 0 )
						{
							dirfiles.addAll( subfiles );
						}
						
						subfiles = null;
					}
					else if ( flist[ i ].toUpperCase().endsWith( target.toUpperCase() ) )
					{
						dirfiles.add( dir + flist[ i ] );
					}
					
				}
				catch ( Exception e )
				{
					
				}
			}
		}
		return dirfiles;
	}
	
	/**
	 * Counts what findFiles would return for the same arguments without building the list. When
	 * recursive is true, directories add their contents but not themselves.
	 */
	public static int countFiles( String dir, boolean recursive ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFiles - null directory path");
		}
		
		String[] flist = getFileList( dir );
		
		int count = 0;
		
		if ( flist != null && flist.length > 0 )
		{
		
			for ( int i = 0; i < flist.length; i++ )
			{
				try
				{
					File f = new File( dir + flist[ i ] );
					
					if ( f.isDirectory() && recursive )
					{
						count += countFiles( dir + flist[ i ] + File.separator, recursive );
					}
					else
					{
						count++;
					}
				}
				catch ( Exception e )
				{
					
				}
			}
		}
		
		return count;
	}
	
	/**
	 * Counting counterpart of findFilesEndsWith, with the same case-insensitive suffix test and
	 * the same handling of directories.
	 */
	public static int countFilesEndsWith( String dir, String target, boolean recursive ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFilesEndsWith - null directory path");
		}

		if ( target == null )
		{
			throw new IllegalArgumentException( "FileUtil::findFilesEndsWith - null ends with target string");
		}
		
		String[] flist = getFileList( dir );
		
		int count = 0;
		
		if ( flist != null && flist.length > 0 )
		{
		
			for ( int i = 0; i < flist.length; i++ )
			{
				try
				{
					File f = new File( dir + flist[ i ] );
					
					if ( f.isDirectory() && recursive )
					{
						
						count += countFilesEndsWith( dir + flist[ i ] + File.separator, target, recursive );
						
					}
					else if ( flist[ i ].toUpperCase().endsWith( target.toUpperCase() ) )
					{
						count++;
					}
					
				}
				catch ( Exception e )
				{
					
				}
			}
		}
		return count;
	}
	
	/**
	 * Returns null for a path that does not exist. Otherwise it returns File.list, which gives
	 * bare names in no guaranteed order, or null when the path is not a directory.
	 */
	public static String[] getFileList( String dir ) throws IllegalArgumentException
	{
		if ( dir == null )
		{
			throw new IllegalArgumentException( "FileUtil::getFileList - null directory path");
		}
		
		try
		{
			File file_src = new File( dir );
			
			if ( file_src.exists() == false )
			{
				return null;
			}
			
			return file_src.list();
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			return null;
		}
	}

	
	/**
	 * Case-insensitive prefix filter over the names in dir. It returns null when nothing matches.
	 * Any exception here, such as one from a null dir or key, is printed and turns into null.
	 */
	public static String[] getFileListStartsWith( String dir, String key ) throws IllegalArgumentException
	{
		
		try
		{
			File file_src = new File( dir );
			
			if ( file_src.exists() == false )
			{
				return null;
			}
			
			String[] flist = file_src.list();
			
			List<String> vlist = new ArrayList<String>();
			
			String skey = key.toUpperCase();
			
			for ( int i = 0; i < flist.length; i++ )
			{
				if ( flist[ i ].toUpperCase().startsWith( skey ) )
				{
					vlist.add( flist[ i ] );
				}
			}
			
			if ( vlist.size() == 0 )
			{
				return null;
			}
			
			String[] rlist = new String[ vlist.size() ];
			
			for ( int i = 0; i < vlist.size(); i++ )
			{
				rlist[ i ] = vlist.get( i );
			}
			
			return rlist;
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			return null;
		}
	}
	
	/**
	 * Same as getFileListStartsWith but tests the end of each name, again ignoring case.
	 */
	public static String[] getFileListEndsWith( String dir, String key ) throws IllegalArgumentException
	{
		
		try
		{
			File file_src = new File( dir );
			
			if ( file_src.exists() == false )
			{
				return null;
			}
			
			String[] flist = file_src.list();
			
			List<String> vlist = new ArrayList<String>();
			
			String skey = key.toUpperCase();
			
			for ( int i = 0; i < flist.length; i++ )
			{
				if ( flist[ i ].toUpperCase().endsWith( skey ) )
				{
					vlist.add( flist[ i ] );
				}
			}
			
			if ( vlist.size() == 0 )
			{
				return null;
			}
			
			String[] rlist = new String[ vlist.size() ];
			
			for ( int i = 0; i < vlist.size(); i++ )
			{
				rlist[ i ] = vlist.get( i );
			}
			
			return rlist;
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			return null;
		}
	}
	
	
	/**
	 * Unlike the prefix and suffix variants, this substring test is case-sensitive, so "Log" does
	 * not match "app.log".
	 */
	public static String[] getFileListContains( String dir, String key ) throws IllegalArgumentException
	{
		
		try
		{
			File file_src = new File( dir );
			
			if ( file_src.exists() == false )
			{
				return null;
			}
			
			String[] flist = file_src.list();
			
			List<String> vlist = new ArrayList<String>();
		
			for ( int i = 0; i < flist.length; i++ )
			{
				if ( flist[ i ].indexOf( key ) >= 0 )
				{
					vlist.add( flist[ i ] );
				}
			}
			
			if ( vlist.size() == 0 )
			{
				return null;
			}
			
			String[] rlist = new String[ vlist.size() ];
			
			for ( int i = 0; i < vlist.size(); i++ )
			{
				rlist[ i ] = vlist.get( i );
			}
			
			return rlist;
		}
		catch ( Exception e )
		{
			e.printStackTrace( System.out );
			return null;
		}
	}

	/**
	 * Writes one object graph with Java serialization into a gzip file, creating or truncating it.
	 * Any IOException, including NotSerializableException, is reported on standard output and
	 * returns false.
	 */
	public static boolean serializeGZIPObject( String filename, Object ecg ) throws IllegalArgumentException
	{
		try 
		{
			ObjectOutputStream fout = new ObjectOutputStream( new GZIPOutputStream( new FileOutputStream( filename ) ) );
			
			fout.writeObject( ecg );
			
			fout.flush();
			// Closing the outer stream closes the whole chain, which writes the gzip trailer;
			// without it the file could not be read back.
			fout.close();
			
			return true;
		} 
		catch ( IOException e )
		{
			System.out.println( "Serialize Cannot open file " + filename );
			
			return false;
		}
	}
	
	/**
	 * Reads back a single object written by serializeGZIPObject. Null is returned both on failure
	 * and when the stored object was itself null, so callers cannot tell those cases apart from
	 * the return value alone.
	 */
	public static Object deserializeGZIPObject( String filename ) throws IllegalArgumentException
	{
		
		try 
		{
				
			ObjectInputStream fin = new ObjectInputStream( new GZIPInputStream( new FileInputStream( filename ) ) );
			 	
			Object data = fin.readObject();
			 
			fin.close();
			 
			fin = null;
				
			return data;
			
		}
		catch ( ClassNotFoundException e )
		{
			System.out.println( "DeSerialize Cannot find Object" ); 
			return null;
			 
		}
		catch ( IOException e )
		{
			System.out.println( "DeSerialize Cannot open file " + filename );
			 
			return null;
			
		}
	}
	
	/**
	 * The name is resolved by the class loader of src's runtime class, so it is relative to that
	 * loader's classpath roots, not to src's package. The caller owns and must close the returned
	 * stream.
	 */
	public static InputStream getJarInputStream( Object src, String filename ) throws IllegalArgumentException, IOException
	{
		if ( filename == null )
		{
			throw new IllegalArgumentException( "FileUtil::getJarInputStream - null filename" );
		}
		
		ClassLoader cl = src.getClass().getClassLoader();
		
		URL url = cl.getResource( filename  );
		
		return url.openStream();
	}
	
	// probes drive letters C: through Z: for the given folder
	public static String getDriveLetterOfFolder( String folder ) throws IOException 
	{
	  byte[] drive =  new byte[]{ 67 };
	  
	  // The loop makes 24 probes, raising the single letter byte by one each time. The first
	  // letter whose path exists is returned, or null if none exists.
	  for ( int i = 2; i < 26; i++ )
	  {
	    String driveletter = new String( drive );
	    
	    File f = new File( driveletter + ":" + folder );
	    
	    if( f.exists() )
	    {
	      return driveletter;
	    }
	    drive[ 0 ]++;
	  }
	  
	  return null;
	} 

	// probes drive letters C: through Z: for the given file
	public static String getDriveLetterOfFile( String fname ) throws IOException 
	{
	  byte[] drive =  new byte[]{ 67 };
	  
	  // Same probe as getDriveLetterOfFolder, applied to a file path. The argument should start
	  // with a separator so that the letter, the colon and the path join into an absolute path.
	  for ( int i = 2; i < 26; i++ )
	  {
	    String driveletter = new String( drive );
	    
	    File f = new File( driveletter + ":" + fname );
	    
	    if( f.exists() )
	    {
	      return driveletter;
	    }
	    drive[ 0 ]++;
	  }
	  
	  return null;
	} 


}
