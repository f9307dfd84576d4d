#!/usr/bin/env bash
# Runs Maven 3.9 (the Jetty 12 Maven plugin needs at least 3.9.11), fetched once into ~/.m2
# from Maven Central as the artifact org.apache.maven:apache-maven, with the machine's Maven
# (installed from Debian's packages, with a JDK, where missing). Arguments go to Maven.
set -euo pipefail
V=3.9.11
home="$HOME/.m2/apache-maven-$V"
if [ ! -x "$home/bin/mvn" ]; then
  if ! command -v mvn >/dev/null || ! command -v javac >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q maven openjdk-17-jdk-headless
  fi
  tmp=$(mktemp -d)
  (cd "$tmp" && mvn -q -B dependency:copy -Dartifact=org.apache.maven:apache-maven:$V:tar.gz:bin -DoutputDirectory="$tmp")
  mkdir -p "$HOME/.m2"
  tar -xzf "$tmp/apache-maven-$V-bin.tar.gz" -C "$HOME/.m2"
  rm -rf "$tmp"
fi
exec "$home/bin/mvn" "$@"
