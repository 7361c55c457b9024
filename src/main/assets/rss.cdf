List RssList
