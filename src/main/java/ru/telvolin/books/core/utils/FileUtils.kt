/*
 * Wraps blocking java.io work in withContext(Dispatchers.IO) so coroutines can call it. The
 * helpers share no state. The tree-walking ones call themselves recursively and treat a null
 * directory listing as empty. The text reader logs failures and returns an empty string instead of
 * throwing.
 */
package ru.telvolin.books.core.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

object FileUtils {

	/**
	 * Deletes depth-first: children go before their parent, because File.delete only removes empty
	 * directories.
	 */
	suspend fun deleteFile(filePath: String) {
		withContext(Dispatchers.IO) {
			var result = false
			val file = File(filePath)
			
			if (file.isDirectory) {
				val entries = file.list()
				
				if (entries != null) {
					for (entry in entries) {
						deleteFile(File(file, entry).path)
					}
				}
				result = file.delete()
			}
			else {
				result = file.delete()
			}
			
			return@withContext result
		}
	}


	/**
	 * size is a running total that is passed down the recursion, so callers start with 0. For a
	 * directory holding files of 10 and 20 bytes, the result is 30.
	 */
	suspend fun getSize(file: File, size: Long): Long
	{
		return withContext(Dispatchers.IO) {
			var length: Long = size
			
			if (file.isDirectory) {
				val files = file.list() ?: arrayOf<String>()
				for (subfile in files) {
					length = getSize(File(file, subfile), length)
				}
			}
			else {
				length += file.length()
			}
			return@withContext length
		}
	}

	
	/**
	 * Checks for a direct child named filename first, then searches subdirectories depth-first and
	 * returns the first match, or null.
	 */
	suspend fun findFile(filename: String, directory: File): File? {
		return withContext(Dispatchers.IO) {
			var result: File? = null
			val possiblePath = File(directory, filename)
			
			if (possiblePath.exists()) {
				result = possiblePath
			}
			else if (directory.isDirectory) {
				val files = directory.listFiles() ?: arrayOf()
				
				for (file in files) {
					val possibleFile = findFile(filename, file)
					if (possibleFile != null && possibleFile.exists()) {
						result = possibleFile
						break
					}
				}
			}
			else {
				// Reached when directory is a plain file, so a file whose own name equals filename
				// counts as a match.
				if (directory.name == filename)
					result = directory
			}
			
			return@withContext result
		}
	}

	
	/**
	 * Returns an empty string both for a missing file and for any read error.
	 */
	suspend fun readStringFromFile(file: File): String {
		return withContext(Dispatchers.IO) {
			try {
				if (file.exists()) {
					
					val fstream = FileInputStream(file)
					val sb = StringBuilder()
					fstream.use {
						val br = BufferedReader(InputStreamReader(fstream))
						var strLine: String? = br.readLine()
						
						while (strLine != null) {
							// readLine strips line breaks, so "a\nb" becomes "ab".
							sb.append(strLine)
							strLine = br.readLine()
						}
					}
					
					return@withContext sb.toString()
				}
				Log.w("FileUtils", "file doesn't exist")
				
				return@withContext ""
			} catch (e: Exception) { // Catch the exception if any
				Log.e("FileUtils", "readStringFromFile", e)
			}
			
			return@withContext ""
		}
	}
	
	
	/**
	 * Opening FileOutputStream creates dst or truncates it before the channel transfer writes the
	 * bytes.
	 */
	suspend fun copy(src: File, dst: File) {
		withContext(Dispatchers.IO) {
			FileInputStream(src).use { fis ->
				FileOutputStream(dst).use { fos ->
					val srcChannel = fis.channel
					val dstChannel = fos.channel
					
					srcChannel.transferTo(0, srcChannel.size(), dstChannel)
				}
			}
		}
	}
}
